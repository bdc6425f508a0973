// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): DataSourceUtil.closeQuietly.
package io;

import java.io.IOException;

import upstream.DataSource;

public final class DataSourceUtil {
    private DataSourceUtil() {
    }

    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ignored) {
        }
    }
}
