// Stand-in for AppCompat's MenuPopup, the base of its standard and cascading menu popups (menu
// internals, not public API). It keeps the settings it is given and a showing flag; it draws
// nothing.
package menu;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuPopupBase implements ShowableMenu {
    public Rect epicenterBounds;
    public final List menus = new ArrayList();
    public View anchorView;
    public PresenterCallback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;
    public boolean showTitle;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    private boolean showing;

    public void addMenu(MenuModel menu) {
        menus.add(menu);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    @Override
    public void show() {
        showing = true;
    }

    @Override
    public void dismiss() {
        if (showing) {
            showing = false;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
