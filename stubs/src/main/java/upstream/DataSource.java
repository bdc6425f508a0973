// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): DataSource.
package upstream;

import android.net.Uri;

import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    /**
     * open and read declare no IOException, unlike ExoPlayer's.
     */
    long open(DataSpec dataSpec);

    int read(byte[] buffer, int offset, int length);

    Uri getUri();

    Map getResponseHeaders();

    void close() throws CacheDataSourceException, FileDataSourceException, DataSourceException,
            HttpDataSourceException, UdpDataSourceException;
}
