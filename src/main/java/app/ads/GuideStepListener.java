package app.ads;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.R;

import guide.GuideListener;

/**
 * The home guide's first step ends here: the next step points at the card given, and dismissing
 * that one ends the guide (GuideCallback kind 1 stores HOME_PAGE_GUIDE false).
 */
public final class GuideStepListener implements GuideListener {
    public final MainActivity activity;
    public final View nextView;

    public GuideStepListener(MainActivity activity, View nextView) {
        this.activity = activity;
        this.nextView = nextView;
    }

    @Override
    public final void onDismiss(View view) {
        C6.d_2 guide = new C6.d_2(activity, nextView);
        guide.R = 1;
        guide.S = 2;
        guide.T = 1;
        guide.c(activity.getString(R.string.home_guide_trim),
                activity.getString(R.string.home_guide_trim_desc),
                new GuideCallback(1),
                activity.getResources().getDisplayMetrics().density);
    }
}
