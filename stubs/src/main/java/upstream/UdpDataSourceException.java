// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): UdpDataSourceException.
package upstream;

import java.io.IOException;

/**
 * Extends IOException here; ExoPlayer's extends DataSourceException.
 */
public class UdpDataSourceException extends IOException {
}
