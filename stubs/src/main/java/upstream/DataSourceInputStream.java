// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): DataSourceInputStream, an InputStream over a DataSource.
package upstream;

import java.io.InputStream;

/**
 * close() is not overridden, so unlike ExoPlayer's this stream never closes its DataSource.
 */
public final class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] single = new byte[1];
    private boolean opened;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public void open() {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() {
        return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        open();
        return dataSource.read(buffer, offset, length);
    }
}
