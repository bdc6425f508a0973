// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): BaseTrackSelection (tracks of a group, each excludable
// until a given time).
package selection;

import java.util.List;

import chunk.MediaChunkIterator;
import source.TrackGroup;

public abstract class TrackSelectionBase {
    public final int length;
    public final long[] excludeUntilTimes;

    public TrackSelectionBase(TrackGroup group, int[] tracks) {
        // The group is ignored; ExoPlayer's version also stores it and sorts the tracks by
        // bitrate.
        this.length = tracks.length;
        this.excludeUntilTimes = new long[length];
    }

    public boolean isExcluded(int index, long nowMs) {
        return excludeUntilTimes[index] > nowMs;
    }

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                             List queue, MediaChunkIterator[] mediaChunkIterators);

    public abstract int getSelectionReason();

    public abstract int getSelectedIndex();

    public abstract Object getSelectionData();
}
