/*
 * Runs one of two follow-up actions for ResultActivity, chosen by the mode fixed at construction.
 * Mode 0 stores the current time under CURRENT_REVIEW_TIME in CompressorHelper's preferences and
 * then asks the activity for an in-app review. Any other mode shows AdHelper's interstitial when
 * one is loaded and otherwise does nothing.
 */
package app.callbacks;

import android.content.SharedPreferences;

import app.ads.AdHelper;
import app.ads.CompressorHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;

import java.util.ArrayList;

public final class ResultTask implements Runnable {
    public final int mode;
    public final ResultActivity activity;

    public ResultTask(ResultActivity resultActivity, int mode) {
        this.mode = mode;
        this.activity = resultActivity;
    }

    @Override
    public final void run() {
        ResultActivity resultActivity = activity;
        switch (mode) {
            case 0:
                resultActivity.settingsStore.getClass();
                SharedPreferences.Editor edit = CompressorHelper.prefs.edit();
                edit.putLong("CURRENT_REVIEW_TIME", System.currentTimeMillis());
                // apply updates the in-memory value at once and writes to disk later, so the time
                // is already stored when the review is requested.
                edit.apply();
                resultActivity.requestInAppReview();
                return;
            default:
                ArrayList results = ResultActivity.videoResults;
                resultActivity.getClass();
                InterstitialAd interstitialAd = AdHelper.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(resultActivity);
                    return;
                }
                return;
        }
    }
}
