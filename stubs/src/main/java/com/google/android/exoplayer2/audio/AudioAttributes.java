// Stand-in for ExoPlayer 2.19 (not served here): AudioAttributes (content type, flags, usage, allowed
// capture policy, spatialization behaviour; nothing reads them here; also an event value).
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
    /**
     * Drops its arguments; ExoPlayer's AudioAttributes keeps each as a field.
     */
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
    }
}
