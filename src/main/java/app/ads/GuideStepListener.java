/*
 * Chains the home guide's second step: dismissing the first step builds and shows a guide anchored
 * on nextView.
 */
package app.ads;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.R;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The home guide's first step ends here: the next step points at the card given, and dismissing
 * that one ends the guide (GuideCallback kind 1 stores HOME_PAGE_GUIDE false).
 */
public final class GuideStepListener implements GuideListener {
    public final MainActivity activity;
    public final View nextView;

    /**
     * nextView is fixed here, and the view passed to onDismiss is ignored.
     */
    public GuideStepListener(MainActivity activity, View nextView) {
        this.activity = activity;
        this.nextView = nextView;
    }

    @Override
    public final void onDismiss(View view) {
        GuideView.Builder guide = new GuideView.Builder(activity, nextView);
        guide.gravity = 1;
        guide.dismissType = 2;
        guide.pointerType = 1;
        // The title and description are read from string resources at dismiss time, and the
        // activity's display density is passed in with them.
        guide.buildAndShow(activity.getString(R.string.home_guide_trim),
                activity.getString(R.string.home_guide_trim_desc),
                new GuideCallback(1),
                activity.getResources().getDisplayMetrics().density);
    }
}
