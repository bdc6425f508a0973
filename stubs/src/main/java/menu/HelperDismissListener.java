// Stand-in for AppCompat's MenuPopupHelper dismiss listener: a dismissed popup is dropped by its
// helper.
package menu;

import android.widget.PopupWindow;

public final class HelperDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public HelperDismissListener(MenuPopupHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
