package I5;

import android.app.Dialog;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dorneza.reduce.video.size.compressor.R;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

import logging.DebugLog;
import session.FFmpegSession;
import trimmer.TrimmerInitTask;

/**
 * Kind 9: the trimmer's ffmpeg session has ended. On the UI thread the processing dialog closes;
 * success loads the output (which replaces the selection and opens the options sheet), a cancel
 * shows the cancel toast and a failure the failure toast.
 */
public final class d_2 implements FFmpegSessionCompleteCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public d_2(int kind, Object target, Object extra) {
        this.kind = kind;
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
            } else if (ReturnCode.isCancel(returnCode)) {
                new TrimmerInitTask(trimmer, 1).run();
            } else {
                Toast.makeText(trimmer, R.string.trim_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
