// Stand-in for FFmpegKit (not served here): called once a session has ended.
package com.arthenica.ffmpegkit;

import session.FFmpegSession;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
