package I5;

import android.app.Dialog;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

import logging.DebugLog;
import session.FFmpegSession;
import trimmer.TrimmerInitTask;

/**
 * Kind 9: the trimmer's ffmpeg session has ended. On the UI thread the processing dialog closes;
 * success loads the output (which replaces the selection and opens the options sheet); a cancel or
 * a failure shows the trimmer's cancel toast.
 */
public final class d_2 implements FFmpegSessionCompleteCallback {
    public final Object target;
    public final Object extra;

    public d_2(int kind, Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void apply(FFmpegSession session) {
        ActVideoTrimmer trimmer = (ActVideoTrimmer) target;
        ReturnCode returnCode = session.getReturnCode();
        DebugLog.log(extra + " finished with return code " + returnCode);
        trimmer.runOnUiThread(() -> {
            Dialog dialog = trimmer.processingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (ReturnCode.isSuccess(returnCode)) {
                trimmer.loadVideoInfo(trimmer.outputPath);
            } else {
                new TrimmerInitTask(trimmer, 1).run();
            }
        });
    }
}
