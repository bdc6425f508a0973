package trimmer;

import com.dorneza.reduce.video.size.compressor.TimeLineView.ui.ActVideoTrimmer;
import android.view.View;

import java.util.List;

import audio.AudioAttrs;
import logging.DebugLog;
import metadata.MetadataEntries;
import player.MediaEntry;
import player.MediaMetadataInfo;
import player.PlaybackError;
import player.PlaybackParams;
import player.PlayerCommands;
import player.PlayerEvents;
import player.PlayerListener;
import player.PlayerPosition;
import player.TracksInfo;
import text.CueBatch;
import trackselection.TrackSelectionParams;
import video.VideoSizeInfo;

/**
 * Only play-when-ready and playback-state changes drive the screen; every other callback, errors
 * included, is ignored.
 */
public final class PlayerEventListener implements PlayerListener {
    public final ActVideoTrimmer trimmer;

    public PlayerEventListener(ActVideoTrimmer trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // The still frame is hidden while playback is requested and shown when it is not.
        trimmer.frameImageView.setVisibility(playWhenReady ? 8 : 0);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        switch (state) {
            // An ended video shows the still frame again and sets shouldRestart for the next
            // playback toggle to read.
            case 4: {
                DebugLog.log("onPlayerStateChanged: Video ended.");
                actVideoTrimmer.frameImageView.setVisibility(View.VISIBLE);
                actVideoTrimmer.shouldRestart = true;
                break;
            }
            // Each ready state runs updateRunnable at once instead of waiting for its next post,
            // and clears shouldRestart.
            case 3: {
                actVideoTrimmer.shouldRestart = false;
                actVideoTrimmer.frameImageView.setVisibility(View.GONE);
                actVideoTrimmer.updateRunnable.run();
                DebugLog.log("onPlayerStateChanged: Ready to play.");
                break;
            }
            case 2: {
                DebugLog.log("onPlayerStateChanged: STATE_BUFFERING.");
                break;
            }
            case 1: {
                DebugLog.log("onPlayerStateChanged: STATE_IDLE.");
            }
        }
    }

    @Override
    public final void onTracksChanged(TracksInfo tracks) {
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParams parameters) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttrs attributes) {
    }

    @Override
    public final void onMetadata(MetadataEntries metadata) {
    }

    @Override
    public final void onCueGroup(CueBatch cues) {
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
    public final void onMediaItemTransition(MediaEntry mediaEntry, int reason) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams parameters) {
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadataInfo metadata) {
    }
}
