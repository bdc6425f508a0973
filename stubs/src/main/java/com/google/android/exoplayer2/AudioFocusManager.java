// Stand-in for ExoPlayer 2.19 (not served here): AudioFocusManager (playerControl: its player control;
// abandonAudioFocusIfHeld(): focus is never requested here, so there is nothing to give up).
package com.google.android.exoplayer2;

public final class AudioFocusManager {
    public Object playerControl;

    public void abandonAudioFocusIfHeld() {
    }
}
