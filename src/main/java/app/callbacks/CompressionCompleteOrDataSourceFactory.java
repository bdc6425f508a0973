/*
 * apply reads the session's return code and branches on it. Each branch reports on the service and
 * output path fixed at construction.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.dorneza.reduce.video.size.compressor.Services.ServiceVideoCompression;
import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;

/**
 * Two merged classes chosen by the constructor. With the trimmer it is the data source factory
 * the trimmer hands to its player's media source, which reads nothing from it here.
 * With the compression service (kind 13) it is the FFmpeg completion of one video: success hands
 * the output to ServiceVideoCompression.onCompressionComplete, a cancel ends quietly, and a
 * failure broadcasts "action_complete_compression" with fail=true and stops the service.
 */
public final class CompressionCompleteOrDataSourceFactory implements FFmpegSessionCompleteCallback {
    public final ServiceVideoCompression service;
    public final String outputFile;

    /**
     * The trimmer is not kept and both fields stay null, which makes apply do nothing for this
     * form.
     */
    public CompressionCompleteOrDataSourceFactory(ActVideoTrimmer trimmer) {
        this.service = null;
        this.outputFile = null;
    }

    /**
     * kind and flag are accepted but not stored.
     */
    public CompressionCompleteOrDataSourceFactory(ServiceVideoCompression service, String outputFile, int kind, boolean flag) {
        this.service = service;
        this.outputFile = outputFile;
    }

    @Override
    public final void apply(FFmpegSession session) {
        if (service == null) {
            return;
        }
        ReturnCode returnCode = session.getReturnCode();
        if (ReturnCode.isSuccess(returnCode)) {
            ServiceVideoCompression.onCompressionComplete(service, outputFile);
        } else if (ReturnCode.isCancel(returnCode)) {
            // A cancel neither broadcasts nor stops the service here.
            Log.d("compression", "cancelled: " + outputFile);
        } else {
            // The log line holds the return code and FFmpeg's full output for diagnosing the
            // failure.
            Log.e("compression", "ffmpeg failed with " + returnCode + ": " + session.getOutput());
            Intent broadcastIntent = new Intent("action_complete_compression");
            broadcastIntent.putExtra("fail", true);
            // path tells receivers which output failed. The broadcast goes out before
            // stopCompression runs.
            broadcastIntent.putExtra("path", outputFile);
            service.sendBroadcast(broadcastIntent);
            service.stopCompression();
        }
    }
}
