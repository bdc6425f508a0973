/*
 * Completion listener for MediaScannerConnection whose mode is fixed at construction; a finished
 * scan only reads that mode, and the three private scan handlers have empty bodies.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public MediaScanCallback(int mode) {
        this.mode = mode;
    }

    private final void onFirstScanCompleted(Uri uri, String path) {
    }

    private final void onSecondScanCompleted(Uri uri, String path) {
    }

    private final void onThirdScanCompleted(Uri uri, String path) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int mode = this.mode;
    }
}
