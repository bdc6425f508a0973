/*
 * Two VideoItem references with no behaviour of their own; either may be null until set.
 */
package app.model;

/**
 * A compressed output together with the video it was made from (one row of the results screen).
 */
public class CompressionPair {
    public VideoItem original;
    public VideoItem compressed;
}
