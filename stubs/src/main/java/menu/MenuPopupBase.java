// Stand-in for AppCompat's MenuPopup, the base of its standard and cascading menu popups (menu
// internals, not public API). It draws nothing and keeps only whether it is showing and the
// epicenter its helper sets; the other settings it is given change nothing here.
package menu;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu {
    public Rect epicenterBounds;
    private boolean showing;

    public void addMenu(MenuModel menu) {
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
    }

    public void setAnchorView(View anchor) {
    }

    public void setCallback(PresenterCallback callback) {
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
    }

    public void setGravity(int gravity) {
    }

    public void setShowTitle(boolean showTitle) {
    }

    public void setHorizontalOffset(int offset) {
    }

    public void setVerticalOffset(int offset) {
    }

    public void show() {
        showing = true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
