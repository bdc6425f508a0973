/*
 * Mirrors ExoPlayer events onto the trimmer's screen. Only onPlayWhenReadyChanged and
 * onPlaybackStateChanged have bodies, and every other callback is empty. The frame image is shown
 * whenever playback is paused or has ended and hidden while playing, and shouldRestart records
 * whether the video reached its end. TrimmerInitTask registers one instance on the trimmer's
 * player during its setup.
 */
package trimmer;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import android.view.View;

import java.util.List;

import com.google.android.exoplayer2.audio.AudioAttributes;
import logging.DebugLog;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerEventListener implements Player.Listener {
    public final ActVideoTrimmer trimmer;

    public PlayerEventListener(ActVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    /**
     * Playback errors are ignored: nothing is logged and the screen keeps its state.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // This follows the requested play state rather than rendered frames, so
        // setPlayWhenReady(false), as the progress task calls past selectedEnd, brings
        // frameImageView back.
        trimmer.frameImageView.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        switch (state) {
            // shouldRestart stays true until the player reports READY again.
            case Player.STATE_ENDED: {
                DebugLog.log("onPlayerStateChanged: Video ended.");
                actVideoTrimmer.frameImageView.setVisibility(View.VISIBLE);
                actVideoTrimmer.shouldRestart = true;
                break;
            }
            // READY clears shouldRestart and runs updateRunnable at once on the calling thread
            // instead of waiting for a delayed post; this happens on every transition into READY.
            case Player.STATE_READY: {
                actVideoTrimmer.shouldRestart = false;
                actVideoTrimmer.frameImageView.setVisibility(View.GONE);
                actVideoTrimmer.updateRunnable.run();
                DebugLog.log("onPlayerStateChanged: Ready to play.");
                break;
            }
            // Buffering and idle states are only logged and change no trimmer state.
            case Player.STATE_BUFFERING: {
                DebugLog.log("onPlayerStateChanged: STATE_BUFFERING.");
                break;
            }
            case Player.STATE_IDLE: {
                DebugLog.log("onPlayerStateChanged: STATE_IDLE.");
            }
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onEvents(Player.Events events) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public final void onRepeatModeChanged(int mode) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    /**
     * The first rendered frame does not hide the frame image; READY and play-state changes do
     * that.
     */
    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    /**
     * The List overload is the older form of the cue callback and is empty, like onCues(CueGroup).
     */
    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }
}
