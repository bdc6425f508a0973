/*
 * Switches the trimmer between its two editing modes on a tap: action 0 selects trim mode and any
 * other value selects cut mode.
 */
package trimmer;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

public final class ModeSwitchListener implements View.OnClickListener {
    public final int action;
    public final ActVideoTrimmer trimmer;

    public ModeSwitchListener(ActVideoTrimmer trimmer, int action) {
        this.action = action;
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        switch (this.action) {
            default: {
                // operation is the string the progress task compares with "trim" to pick how
                // panels are laid out.
                actVideoTrimmer.operation = "cut";
                actVideoTrimmer.selectTab(actVideoTrimmer.cutTab, false);
                actVideoTrimmer.cutPanel.setVisibility(View.VISIBLE);
                actVideoTrimmer.trimPanel.setVisibility(View.GONE);
                actVideoTrimmer.seekPanel.setVisibility(View.GONE);
                break;
            }
            case 0: {
                actVideoTrimmer.operation = "trim";
                actVideoTrimmer.selectTab(actVideoTrimmer.trimTab, true);
                actVideoTrimmer.cutPanel.setVisibility(View.GONE);
                actVideoTrimmer.trimPanel.setVisibility(View.VISIBLE);
                actVideoTrimmer.seekPanel.setVisibility(View.VISIBLE);
            }
        }
        // The root is invalidated once, after all visibility changes, so the layout is redrawn in
        // its new mode.
        actVideoTrimmer.rootLayout.invalidate();
    }
}
