package app.compressor.ui;

/**
 * Host callback of the premium sheet; PreviewFragment keeps one in listener, null until assigned,
 * and its buy button calls refresh() after closing the sheet.
 */
public interface Refreshable {
    void refresh();
}
