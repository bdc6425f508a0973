/*
 * Counts down two seconds on the splash screen, then picks the next screen from CompressorHelper's
 * preferences. A finished compression leads to ResultActivity after its flag is reset. Otherwise
 * premium subscribers go to MainActivity, and other users see OfferActivity unless they have used
 * the app before and the last offer was under two days ago. Showing the offer saves the current
 * time as the new offer time.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads.CompressorHelper;
import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.OfferActivity;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;
import com.dorneza.reduce.video.size.compressor.Activities.SplashActivity;

import java.util.concurrent.TimeUnit;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity splashActivity) {
        // Runs 2000 ms with 500 ms ticks; onTick is empty, so only the end has any effect.
        super(2000, 500);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        splashActivity.prefs.getClass();
        boolean compressionFinished = CompressorHelper.prefs.getBoolean("COMPRESSION_STATUS", false);
        Intent intent = null;
        if (compressionFinished) {
            splashActivity.prefs.getClass();
            SharedPreferences.Editor edit = CompressorHelper.prefs.edit();
            // Resetting the flag opens the result screen only once per finished compression.
            edit.putBoolean("COMPRESSION_STATUS", false);
            edit.apply();
            intent = new Intent(splashActivity, ResultActivity.class);
        } else {
            splashActivity.prefs.getClass();
            if (CompressorHelper.isSubsPremium()) {
                intent = new Intent(splashActivity, MainActivity.class);
            } else {
                boolean usedBefore = false;
                // A count of 0, which is also the value when the key is missing, treats the user
                // as new, so the offer is shown.
                long appUseCount = CompressorHelper.prefs.getInt("NUMBER_OF_APP_USE", 0);
                if (appUseCount != 0) {
                    usedBefore = true;
                }
                if (usedBefore) {
                    splashActivity.prefs.getClass();
                    // When no offer time is stored it defaults to now, so the elapsed time is near
                    // zero and MainActivity opens.
                    long offerTime = CompressorHelper.prefs.getLong("CURRENT_OFFER_TIME", System.currentTimeMillis());
                    long elapsed = System.currentTimeMillis() - offerTime;
                    // toDays truncates: 47 hours gives 1 day and MainActivity, while 49 hours
                    // gives 2 and the offer.
                    long days = TimeUnit.MILLISECONDS.toDays(elapsed);
                    Log.d("offer_interval", String.valueOf(days));
                    // the offer is shown again only after two days
                    if (days < 2) {
                        intent = new Intent(splashActivity, MainActivity.class);
                    }
                }
                if (intent == null) {
                    splashActivity.prefs.getClass();
                    SharedPreferences.Editor offerEdit = CompressorHelper.prefs.edit();
                    offerEdit.putLong("CURRENT_OFFER_TIME", System.currentTimeMillis());
                    offerEdit.apply();
                    intent = new Intent(splashActivity, OfferActivity.class);
                }
            }
        }
        // Clearing the task keeps Back from returning to the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
