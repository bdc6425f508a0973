/*
 * Chains the result screen's two guide steps. The listener on the first step holds the save view
 * and builds the second step when the first is dismissed. The second step gets a listener with no
 * next view, and dismissing it writes the flag to CompressorHelper.prefs.
 */
package scheduler;

import android.content.SharedPreferences;
import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;
import com.dorneza.reduce.video.size.compressor.R;

import app.ads.CompressorHelper;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The result screen's guide: when the first step (on the share item) is dismissed, the next step
 * points at the save item given; dismissing that one (nextView null) ends the guide and stores
 * RESULT_SCREEN_GUIDE false so it does not show again.
 */
public final class GuideEndListener implements GuideListener {
    public final ResultActivity activity;
    public final View nextView;

    public GuideEndListener(ResultActivity activity, View nextView) {
        this.activity = activity;
        this.nextView = nextView;
    }

    @Override
    public void onDismiss(View view) {
        // A null next view marks the last step; apply writes in the background, but the in-memory
        // prefs change at once.
        if (nextView == null) {
            SharedPreferences.Editor editor = CompressorHelper.prefs.edit();
            editor.putBoolean("RESULT_SCREEN_GUIDE", false);
            editor.apply();
            return;
        }
        GuideView guideView = new GuideView(activity, nextView);
        guideView.mGravity = 1;
        guideView.dismissType = 2;
        guideView.pointerType = 1;
        guideView.setTitle(activity.getString(R.string.results_guide_save_title));
        guideView.setContentText(activity.getString(R.string.results_guide_save_desc));
        guideView.setTitleTextSize(17);
        guideView.setContentTextSize(13);
        // Chaining with null is what ends the guide after two steps; a non-null view here would
        // add a third.
        guideView.mGuideListener = new GuideEndListener(activity, null);
        guideView.show();
    }
}
