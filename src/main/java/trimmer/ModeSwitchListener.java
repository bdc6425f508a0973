package trimmer;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

/**
 * Action 0 switches to trim mode with the trim and seek panels. Any other value switches to cut
 * mode with only the cut panel. The operation string decides how TrimmerProgressTask lays panels
 * out.
 */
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
                actVideoTrimmer.operation = "cut";
                actVideoTrimmer.selectTab(actVideoTrimmer.cutTab, false);
                actVideoTrimmer.cutPanel.setVisibility(0);
                actVideoTrimmer.trimPanel.setVisibility(8);
                actVideoTrimmer.seekPanel.setVisibility(8);
                break;
            }
            case 0: {
                actVideoTrimmer.operation = "trim";
                actVideoTrimmer.selectTab(actVideoTrimmer.trimTab, true);
                actVideoTrimmer.cutPanel.setVisibility(8);
                actVideoTrimmer.trimPanel.setVisibility(0);
                actVideoTrimmer.seekPanel.setVisibility(0);
            }
        }
        actVideoTrimmer.rootLayout.invalidate();
    }
}
