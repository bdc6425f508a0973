/*
 * Dialog button listener whose mode, fixed at construction, picks the action: mode 0 dismisses the
 * clicked dialog, and any other mode returns without doing anything.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    private final void handleDialogClick(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
