/*
 * Applies the language picked from a list dialog. It saves the code in shared preferences,
 * switches the resource configuration to that locale and restarts the activity.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import app.ads.CompressorHelper;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;

import java.util.Locale;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;
    public final String[] languageCodes;
    public final Dialog dialog;

    public LanguageItemClickListener(MainActivity mainActivity, String[] languageCodes, Dialog dialog) {
        this.activity = mainActivity;
        this.languageCodes = languageCodes;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MainActivity activity = this.activity;
        // position indexes languageCodes directly, so that array must list the codes in the same
        // order as the labels shown in the list.
        String languageCode = languageCodes[position];
        SharedPreferences.Editor editor = CompressorHelper.prefs.edit();
        editor.putString("LANGUAGE_CODE_LOCALE", languageCode);
        editor.apply();

        Resources res = activity.getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Reading back right after apply returns the code written above, because apply updates the
        // in-memory preferences at once. The device's default language is used only when no code
        // is stored.
        String savedLanguageCode = CompressorHelper.prefs.getString("LANGUAGE_CODE_LOCALE", Locale.getDefault().getLanguage());
        conf.setLocale(new Locale(savedLanguageCode));
        res.updateConfiguration(conf, dm);
        dialog.dismiss();

        // Restarting with the activity's own intent and then finishing replaces this instance with
        // one built under the new locale, so its views show the new strings.
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
