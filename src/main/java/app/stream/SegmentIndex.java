/*
 * Iterates over a playlist's segments by index. Each segment's relative start and duration become
 * absolute times by adding the timeline offset.
 */
package app.stream;

import java.util.List;

import chunk.BaseChunkIterator;
import playlist.Segment;

public final class SegmentIndex extends BaseChunkIterator {
    public final long timeline;
    public final List segments;
    
    public SegmentIndex(long timeline, List segments) {
        super(0L, segments.size() - 1);
        this.timeline = timeline;
        this.segments = segments;
    }
    
    @Override
    public final long getChunkEndTime() {
        checkInBounds();
        // The end is offset plus relative start plus duration: offset 1000, start 200 and duration
        // 50 give 1250.
        return timeline + ((Segment) segments.get((int) currentIndex)).relativeStart + ((Segment) segments.get((int) currentIndex)).duration;
    }
    
    @Override
    public final long getChunkStartTime() {
        checkInBounds();
        return timeline + ((Segment) segments.get((int) currentIndex)).relativeStart;
    }
}
