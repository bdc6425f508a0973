/*
 * Handles a dialog button for MainActivity. Mode 0 dismisses the dialog and calls
 * launchFeatureIfPermitted with an empty feature key and request code 111. Any other mode
 * dismisses the dialog and ends the app.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final MainActivity activity;

    public ExitDialogListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                MainActivity.launchFeatureIfPermitted(activity, "", 111);
                return;
            default:
                dialog.dismiss();
                // Close the app; fall back to finishing all activities.
                try {
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                } catch (Exception e) {
                    activity.finishAffinity();
                }
                return;
        }
    }
}
