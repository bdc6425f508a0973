/*
 * Picks one track of a group and keeps it until that track is excluded at the current
 * elapsed-realtime clock. When that happens, it falls back to the highest-index track that is
 * still allowed.
 */
package app.stream;

import source.TrackGroup;

import android.os.SystemClock;

import java.util.List;

import chunk.MediaChunkIterator;
import selection.TrackSelectionBase;

public final class BlacklistTrackSelection extends TrackSelectionBase {
    /**
     * Index into this selection's tracks, starting at 0; updateSelectedTrack moves it off an
     * excluded track.
     */
    public int selectedIndex;

    public BlacklistTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final void updateSelectedTrack(long position, long bufferedDuration, long availableDuration, List queue, MediaChunkIterator[] mediaChunkIterators) {
        long nowMs = SystemClock.elapsedRealtime();
        if (!isExcluded(selectedIndex, nowMs)) {
            return;
        }
        // Scans from the last index down, so the highest index for which isExcluded returns false
        // wins; if every track is excluded, the state exception below is thrown.
        for (int index = length - 1; index >= 0; index--) {
            if (!isExcluded(index, nowMs)) {
                selectedIndex = index;
                return;
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

}
