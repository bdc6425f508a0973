// Stand-in for ExoPlayer 2.19 (not served here): Player, with its playback states, the calls the
// app makes on a player, and its nested Listener (every event has an empty default), Events,
// Commands and PositionInfo (event values, unused here).
package com.google.android.exoplayer2;

import java.util.List;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_PLAYER_ERROR = 10;

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    int getCurrentMediaItemIndex();

    void seekTo(int mediaItemIndex, long positionMs);

    void release();

    interface Listener {
        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }

        /**
         * Arguments come as (reason, playWhenReady) here, the reverse of ExoPlayer's
         * onPlayWhenReadyChanged(playWhenReady, reason).
         */
        default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean playing) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onAvailableCommandsChanged(Commands commands) {
        }

        default void onEvents(Events events) {
        }

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        /**
         * Reason comes first here; ExoPlayer passes it last, after the old and new PositionInfo.
         */
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        }

        default void onIsLoadingChanged(boolean loading) {
        }

        default void onSurfaceSizeChanged(int width, int height) {
        }

        default void onAudioAttributesChanged(AudioAttributes attributes) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onCues(CueGroup cueGroup) {
        }

        default void onRepeatModeChanged(int mode) {
        }

        default void onPlaybackSuppressionReasonChanged(int reason) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }

        default void onAudioSessionIdChanged(int sessionId) {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }

        default void onRenderedFirstFrame() {
        }

        default void onSkipSilenceEnabledChanged(boolean enabled) {
        }

        default void onCues(List cues) {
        }

        default void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        default void onMediaMetadataChanged(MediaMetadata metadata) {
        }
    }

    /**
     * Empty in this stub, so it lacks the contains check that ExoPlayer's Events offers for the
     * EVENT_ constants above.
     */
    final class Events {
    }

    final class Commands {
    }

    final class PositionInfo {
    }
}
