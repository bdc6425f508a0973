// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): FileDataSourceException.
package upstream;

import java.io.IOException;

/**
 * Extends IOException here; ExoPlayer's extends DataSourceException.
 */
public class FileDataSourceException extends IOException {
}
