/*
 * Handles a dialog button on the progress screen by dismissing the dialog and then calling
 * clearActivityAndGoToHome on the activity. It does this whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

public final class ProgressCancelListener implements DialogInterface.OnClickListener {
    public final CompressProgressActivity activity;

    public ProgressCancelListener(CompressProgressActivity compressProgressActivity) {
        this.activity = compressProgressActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CompressProgressActivity activity = this.activity;
        dialog.dismiss();
        activity.clearActivityAndGoToHome();
    }
}
