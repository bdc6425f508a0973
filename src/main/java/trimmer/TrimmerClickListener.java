/*
 * Handles taps on the trimmer screen by action code: 0 cancels processing and closes the screen, 1
 * closes it, and 2 or any other value toggles playback.
 */
package trimmer;

import android.view.View;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

public final class TrimmerClickListener implements View.OnClickListener {
    public final int action;
    public final ActVideoTrimmer trimmer;

    public TrimmerClickListener(ActVideoTrimmer trimmer, int action) {
        this.action = action;
        this.trimmer = trimmer;
    }

    @Override
    public final void onClick(View view) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        switch (this.action) {
            case 0:
                actVideoTrimmer.processingDialog.dismiss();
                // Passes 0 as the session id to FFmpegKit's native cancel, after the dialog is
                // gone and before finish.
                FFmpegKitConfig.nativeFFmpegCancel(0L);
                actVideoTrimmer.finish();
                return;
            case 1: {
                int initialIndex = ActVideoTrimmer.initialIndex;
                actVideoTrimmer.finish();
                return;
            }
            case 2:
            default: {
                int initialIndex = ActVideoTrimmer.initialIndex;
                // TrimmerInitTask wires action 2 to the frame image and 3 to the video surface,
                // and both land here.
                actVideoTrimmer.togglePlayback();
                return;
            }
        }
    }
}
