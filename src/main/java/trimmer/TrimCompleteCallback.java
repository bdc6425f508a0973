/*
 * Runs when the trimmer's ffmpeg session ends. For a successful cut lying strictly inside the
 * video, it first adds the tail to the result. It then moves to the UI thread to close the dialog
 * and either load the output or fall back to TrimmerInitTask kind 1. outputPath on the trimmer is
 * shared state: joinTail replaces it with the joined file, and loadVideoInfo then reads it.
 */
package trimmer;

import android.app.Dialog;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

import java.io.File;

import logging.DebugLog;
import timeformat.TimeFormatter;

/**
 * Kind 9: the trimmer's ffmpeg session has ended. For "cut" from 0 the session wrote end..duration,
 * the whole output. Any other cut wrote 0..start; the part after the cut (end..duration) is then
 * written the same way and the two are joined with ffmpeg's
 * concat demuxer into the output. On the UI thread the processing dialog closes; success loads the
 * output (which replaces the selection and opens the options sheet); a cancel or
 * a failure shows the trimmer's cancel toast.
 */
public final class TrimCompleteCallback implements FFmpegSessionCompleteCallback {
    public final Object target;
    public final Object operation;

    public TrimCompleteCallback(int kind, Object target, Object operation) {
        this.target = target;
        this.operation = operation;
    }

    @Override
    public void apply(FFmpegSession session) {
        ActVideoTrimmer trimmer = (ActVideoTrimmer) target;
        ReturnCode code = session.getReturnCode();
        // Only a cut with material on both sides needs the tail: a start of 0 already gave
        // end..duration, and an end at the duration leaves nothing after it. Example: with a
        // duration of 60 and a cut of 10..20, the session wrote 0..10 and joinTail adds 20..60.
        if (ReturnCode.isSuccess(code) && "cut".equals(operation) && trimmer.selectedStart > 0 && trimmer.selectedEnd < trimmer.totalDuration) {
            code = joinTail(trimmer);
        }
        // Copied into a final local so the lambda can capture it.
        final ReturnCode returnCode = code;
        DebugLog.log(operation + " finished with return code " + returnCode);
        trimmer.runOnUiThread(() -> {
            Dialog dialog = trimmer.processingDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (ReturnCode.isSuccess(returnCode)) {
                trimmer.loadVideoInfo(trimmer.outputPath);
            } else {
                // Every non-success code, cancel included, takes this branch.
                new TrimmerInitTask(trimmer, 1).run();
            }
        });
    }

    /** Writes end..duration beside 0..start, joins both into a new output and drops the parts. */
    private static ReturnCode joinTail(ActVideoTrimmer trimmer) {
        String head = trimmer.outputPath;
        // Both new paths come from the head's name by swapping the marker, e.g. trimmed_a.mp4
        // gives tail_a.mp4 and cut_a.mp4.
        String tail = head.replace("trimmed_", "tail_");
        String joined = head.replace("trimmed_", "cut_");
        // Stream copy with -ss/-to cuts without re-encoding, so the tail keeps the head's codecs,
        // which the concat demuxer's copy mode needs.
        FFmpegSession tailSession = new FFmpegSession(new String[]{"-i", trimmer.inputUri, "-ss",
                TimeFormatter.format(trimmer.selectedEnd), "-to", TimeFormatter.format(trimmer.totalDuration),
                "-c:v", "copy", "-c:a", "copy", tail}, null, null, null);
        // The return code is read on the next line, so this step relies on execute finishing
        // before it returns.
        tailSession.execute();
        ReturnCode code = tailSession.getReturnCode();
        if (ReturnCode.isSuccess(code)) {
            String list = ActVideoTrimmer.writeConcatList(new String[]{head, tail});
            // -safe 0 lets the list name absolute paths; the list file is deleted as soon as the
            // join has run.
            FFmpegSession concat = new FFmpegSession(new String[]{"-f", "concat", "-safe", "0", "-i", list, "-c", "copy", joined},
                    null, null, null);
            concat.execute();
            code = concat.getReturnCode();
            new File(list).delete();
            // outputPath moves to the joined file even when concat failed; the failing code
            // returned below then sends the UI to the failure branch.
            trimmer.outputPath = joined;
        }
        // Both parts are deleted whether or not the tail or join succeeded; on success only the
        // joined file is left.
        new File(head).delete();
        new File(tail).delete();
        return code;
    }
}
