/*
 * Reads a whole resource from a data source into memory, growing a byte buffer as it goes. Unless
 * loading was canceled, it publishes the bytes, trimmed to the count read, in data.
 */
package app.stream;

import java.util.Arrays;

import chunk.Chunk;
import format.Format;
import io.DataSourceUtil;
import upstream.DataSource;
import upstream.DataSpec;

public final class ByteArrayLoadTask extends Chunk {
    public volatile boolean canceled;
    public byte[] data;

    public byte[] buffer;

    public ByteArrayLoadTask(DataSource dataSource, DataSpec dataSpec, int type, Format format, int priority, Object tag, long startTime, long endTime) {
        super(dataSource, dataSpec, type, format, priority, tag, startTime, endTime);
    }

    @Override
    public final void load() {
        try {
            dataSource.open(dataSpec);
            int bytesRead = 0;
            // Loops until the source reports end of input with -1 or until cancelLoad sets the
            // volatile flag from another thread.
            for (int count = 0; count != -1 && !canceled; ) {
                // Keeps room for a full 16384-byte read: with 16384 bytes of capacity and 10000
                // already read, the buffer grows to 32768.
                if (buffer.length < bytesRead + 16384) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                count = dataSource.read(buffer, bytesRead, 16384);
                if (count != -1) {
                    bytesRead += count;
                }
            }

            // A canceled load leaves data as it was.
            if (!canceled) {
                data = Arrays.copyOf(buffer, bytesRead);
            }

        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        canceled = true;
    }
}
