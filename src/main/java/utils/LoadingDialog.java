/*
 * Adds nothing to Dialog beyond passing the context on.
 */
package utils;

import android.app.Dialog;
import android.content.Context;

/** The trimmer's full-screen "loading" dialog; its content view is set by the screen. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
