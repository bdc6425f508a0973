// Stand-in for FFmpegKit (not served here): the FFmpeg session under the name the trimmer uses.
package r1;

import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.StatisticsCallback;

import session.FFmpegSession;

public class b_2 extends FFmpegSession {
    public b_2(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
               LogCallback logCallback, StatisticsCallback statisticsCallback) {
        super(arguments, completeCallback, logCallback, statisticsCallback);
    }
}
