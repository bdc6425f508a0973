/*
 * Dispatches clicks on views in MainActivity according to the mode fixed at construction. Modes 0
 * to 3, mode 8 and the default first cancel the activity's bottomSheetDialog. They then open the
 * store listing, share the app, compose a feedback mail, open PremiumActivity, call
 * openStoreListing or show the language picker. Modes 4 to 6 pass a feature key and request code
 * to launchFeatureIfPermitted, and mode 7 calls openStoreListing without touching the sheet.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import app.common.DialogClickListener;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.PremiumActivity;
import com.dorneza.reduce.video.size.compressor.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                try {
                    // Both intents point to the listing by this app's package name.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the listing in the browser.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                // The referrer parameter is added so that installs from a shared link carry the
                // value intershare.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                        + "&referrer=intershare";
                String title = "Install " + activity.getString(R.string.app_name);
                String shareText = activity.getString(R.string.share_app_text) + " " + storeUrl;
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra("android.intent.extra.SUBJECT", title);
                    sendIntent.putExtra("android.intent.extra.TEXT", shareText);
                    // The chooser lets the user pick any app that accepts plain text, and its
                    // title is the fixed string Choose one.
                    activity.startActivity(Intent.createChooser(sendIntent, "Choose one"));
                } catch (Exception e) {
                    // Sharing is optional; ignore failures.
                }
                return;
            }
            case 2: {
                String[] emailRecipients = new String[1];
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                try {
                    Intent feedbackIntent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a bare mailto: URI limits the targets to mail apps, and the
                    // recipient, subject and body are passed as extras. When no such app is
                    // installed, a long toast says so.
                    feedbackIntent.setData(Uri.parse("mailto:"));
                    emailRecipients[0] = activity.getString(R.string.feedback_mail_id);
                    feedbackIntent.putExtra("android.intent.extra.EMAIL", emailRecipients);
                    feedbackIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.feedback_subject));
                    feedbackIntent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.feedback_body));
                    activity.startActivity(feedbackIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            // Modes 4 to 6 leave the bottom sheet open and pass a separate request code for each
            // feature: 101 for compress, 102 for compressed and 103 for trim.
            case 4:
                MainActivity.launchFeatureIfPermitted(this.activity, "compress", 101);
                return;
            case 5:
                MainActivity.launchFeatureIfPermitted(this.activity, "compressed", 102);
                return;
            case 6:
                MainActivity.launchFeatureIfPermitted(this.activity, "trim", 103);
                return;
            // Modes 7 and 8 both call openStoreListing, but only mode 8 cancels the bottom sheet
            // first.
            case 7:
                MainActivity.openStoreListing(this.activity);
                return;
            case 8: {
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                MainActivity.openStoreListing(activity);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                activity.bottomSheetDialog.cancel();
                // The picker is a cancelable Dialog in the DialogSlideAnim style that shows the
                // content_choose_locale layout.
                Dialog languageAlertDialog = new Dialog(activity, R.style.DialogSlideAnim);
                View languageDialogView = LayoutInflater.from(activity).inflate(R.layout.content_choose_locale, null, false);
                languageAlertDialog.setContentView(languageDialogView);
                languageAlertDialog.setCancelable(true);
                languageAlertDialog.show();
                ((ImageView) languageDialogView.findViewById(R.id.closedLangView)).setOnClickListener(new DialogClickListener(languageAlertDialog, 4));
                // Codes come from choose_language_key and labels from choose_languages_value.
                // LanguageItemClickListener maps a clicked position into the code array, so both
                // arrays must be in the same order.
                String[] languageCodes = activity.getResources().getStringArray(R.array.choose_language_key);
                ListView languageListView = (ListView) languageDialogView.findViewById(R.id.languageListView);
                languageListView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                        activity.getResources().getStringArray(R.array.choose_languages_value)));
                languageListView.setOnItemClickListener(new LanguageItemClickListener(activity, languageCodes, languageAlertDialog));
                return;
            }
        }
    }
}
