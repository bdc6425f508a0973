package app.compressor.ui;

/**
 * Single-method callback; PreviewFragment keeps one in listener, null until assigned.
 */
public interface Refreshable {
    void refresh();
}
