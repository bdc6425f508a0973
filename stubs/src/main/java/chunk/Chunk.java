// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Chunk, a loadable piece of media.
package chunk;

import format.Format;
import upstream.DataSource;
import upstream.DataSpec;
import upstream.Loadable;

public abstract class Chunk implements Loadable {
    public final DataSource dataSource;
    public final DataSpec dataSpec;

    public Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason,
                 Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // Other arguments are dropped; ExoPlayer's Chunk keeps them as fields.
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }
}
