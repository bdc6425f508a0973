// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): BaseMediaChunkIterator over indexes from..to.
package chunk;

import java.util.NoSuchElementException;

public abstract class BaseChunkIterator implements MediaChunkIterator {
    public final long fromIndex;
    public final long toIndex;
    public long currentIndex;

    public BaseChunkIterator(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.currentIndex = fromIndex - 1;
    }

    public void checkInBounds() {
        if (currentIndex < fromIndex || currentIndex > toIndex) {
            throw new NoSuchElementException();
        }
    }
}
