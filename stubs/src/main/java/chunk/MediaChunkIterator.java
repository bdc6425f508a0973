// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): MediaChunkIterator.
package chunk;

public interface MediaChunkIterator {
    long getChunkStartTime();

    long getChunkEndTime();
}
