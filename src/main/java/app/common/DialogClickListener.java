/*
 * Dismisses the dialog given at construction on any click.
 */
package app.common;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that closes a dialog; the language dialog's close icon uses mode 4.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    /**
     * mode is not kept; every instance just dismisses its dialog.
     */
    public DialogClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
