/*
 * Bundles a track's info, a format and an event listener in final fields. The static pool, built
 * with 6, is shared across the class.
 */
package app.stream;

import rtsp.ObjectPool;

import support.EventListener;

import extractor.TrackInfo;
import format.Format;

public final class TrackHolder {
    public static final ObjectPool pool = new ObjectPool(6);
    public final TrackInfo trackInfo;
    public final Format chunkSource;
    public final EventListener listener;

    public TrackHolder(TrackInfo trackInfo, Format chunkSource, EventListener listener) {
        this.trackInfo = trackInfo;
        this.chunkSource = chunkSource;
        this.listener = listener;
    }
}
