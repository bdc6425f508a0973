// Stand-in for com.overlay.dialog.mDialog (not served here): the home screen calls getView on
// start; it does nothing.
package com.overlay.dialog;

import android.app.Activity;

public class mDialog {
    public static void getView(Activity activity) {
    }
}
