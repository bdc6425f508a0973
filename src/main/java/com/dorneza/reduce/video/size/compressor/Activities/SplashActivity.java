/*
 * Shows the splash screen: it applies the saved language to the app resources, starts the billing
 * client, animates the icon and name, and then starts the splash timer. Before the timer starts,
 * it cancels all queued background work. For users without a purchase, it then enqueues one
 * delayed reminder notification through WorkManager.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneza.reduce.video.size.compressor.Notifications.NotifyWorker;
import com.dorneza.reduce.video.size.compressor.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.callbacks.SplashTimer;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import app.ads.PurchaseManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    /**
     * Built with this activity and started as the last step of onCreate, after the locale, billing
     * and reminder work.
     */
    public final SplashTimer splashTimer = new SplashTimer(SplashActivity.this);
    public CompressorHelper prefs;

    /**
     * Enqueues a single NotifyWorker run that fires after the given number of days, with input id
     * 1 and the tag notificationWork. For example, days = 3 delays the notification by three days
     * from now.
     */
    public final void scheduleReminder(int days) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotifyWorker.class);
        builder.setInitialDelay(days, TimeUnit.DAYS);
        HashMap<String, Object> input = new HashMap<>();
        input.put("id", 1);
        Data data = new Data.Builder().putAll(input).build();
        Data.toByteArray(data);
        builder.setInputData(data);
        builder.addTag("notificationWork");
        OneTimeWorkRequest compress = builder.build();
        WorkManager.getInstance(this).enqueue(compress);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Preferences are loaded first because the language lookup and the purchase check below
        // both read them.
        prefs = CompressorHelper.getInstance(this);
        AdHelper.initialize(SplashActivity.this);

        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // Any failure in the locale, billing or animation setup is only printed, so the reminder
        // scheduling and the splash timer after this block still run.
        try {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // Falls back to the device's default language when no language code was saved.
            String lang = prefs.preferences.getString("LANGUAGE_CODE_LOCALE", Locale.getDefault().getLanguage());
            conf.setLocale(new Locale(lang));
            res.updateConfiguration(conf, dm);
            PurchaseManager pm = PurchaseManager.getInstance(SplashActivity.this);
            pm.initBillingClient(SplashActivity.this);
            pm.context = SplashActivity.this;
            pm.getBillingClient();
            ImageView appIcon = findViewById(R.id.appIcon);
            TextView appName = findViewById(R.id.appName);
            Animation scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_animation);
            appIcon.setAnimation(scale);
            appName.setAnimation(scale);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        WorkManager instance = WorkManager.getInstance(this);
        // Every queued job of the app is cancelled here, including a reminder left from an earlier
        // launch, so each launch leaves at most the one reminder scheduled below.
        instance.cancelAllWork();

        if(!prefs.isPurchased()) {
            int reminderNotifiationDays;
            // A stored value of 3, or no stored value, gives a 3-day delay. Any other stored value
            // gives 14 days; for example, a stored 7 becomes 14.
            if(prefs.preferences.getInt("REMINDER_NOTIF_DAYS", 3) == 3) {
                reminderNotifiationDays = prefs.preferences.getInt("REMINDER_NOTIF_DAYS", 3);
            } else {
                reminderNotifiationDays = 14;
            }
            scheduleReminder(reminderNotifiationDays);
        }
        splashTimer.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Below API 23 the bars keep their theme colours; the paused colour set here is replaced
        // again in onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.splash_bar_paused));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.splash_bar_paused));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.splash_bar));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.splash_bar));
        }
    }
}
