// Stand-in for ExoPlayer 2.19 (not served here): PlaybackInfo (playback state, period id, offload
// sleep flag, buffered position, total buffered duration, position), copied on change.
package com.google.android.exoplayer2;

public final class PlaybackInfo {
    public final int playbackState;
    public final Object periodId;
    public final boolean sleepingForOffload;
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;

    public PlaybackInfo(int playbackState, Object periodId, boolean sleepingForOffload, long bufferedPositionUs,
                        long totalBufferedDurationUs, long positionUs) {
        this.playbackState = playbackState;
        this.periodId = periodId;
        this.sleepingForOffload = sleepingForOffload;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
    }

    public PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(playbackState, periodId, false, bufferedPositionUs, totalBufferedDurationUs, positionUs);
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(playbackState, periodId, sleepingForOffload, bufferedPositionUs, totalBufferedDurationUs, positionUs);
    }

    /**
     * Replaces periodId here; ExoPlayer keeps the loading period id in a field of its own, apart
     * from the playing one.
     */
    public PlaybackInfo copyWithLoadingMediaPeriodId(Object loadingMediaPeriodId) {
        return new PlaybackInfo(playbackState, loadingMediaPeriodId, sleepingForOffload, bufferedPositionUs,
                totalBufferedDurationUs, positionUs);
    }
}
