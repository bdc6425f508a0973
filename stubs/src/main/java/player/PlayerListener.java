// Stand-in for ExoPlayer 2.19 (not served here): Player.Listener, under the names the app's listener
// overrides. Every event has an empty default.
package player;

import java.util.List;

import audio.AudioAttrs;
import metadata.MetadataEntries;
import text.CueBatch;
import trackselection.TrackSelectionParams;
import video.VideoSizeInfo;

public interface PlayerListener {
    default void onPlayerError(PlaybackError error) {
    }

    default void onPlayerErrorChanged(PlaybackError error) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onIsPlayingChanged(boolean playing) {
    }

    default void onTracksChanged(TracksInfo tracks) {
    }

    default void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    default void onEvents(PlayerEvents events) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionParams parameters) {
    }

    default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    default void onIsLoadingChanged(boolean loading) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onAudioAttributesChanged(AudioAttrs attributes) {
    }

    default void onMetadata(MetadataEntries metadata) {
    }

    default void onCueGroup(CueBatch cues) {
    }

    default void onRepeatModeChanged(int mode) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onMediaItemTransition(MediaEntry mediaEntry, int reason) {
    }

    default void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    default void onPlaybackParametersChanged(PlaybackParams parameters) {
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

    default void onMediaMetadataChanged(MediaMetadataInfo metadata) {
    }
}
