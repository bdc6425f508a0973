/*
 * Builds, caches and shows the popup for one menu anchored to a view. getPopup creates the popup
 * on first use: a cascading popup when the display's shorter side reaches a dimension resource, a
 * standard popup otherwise. It then copies the helper's menu, anchor, callback, overlap flag,
 * gravity and internal dismiss listener into it. show goes through getPopup, so callers need not
 * build the popup first, and dismiss drops the cached popup so the next call builds a fresh one.
 */
package menu;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

public class MenuPopupHelper {
    public final Context context;
    public final MenuModel menu;
    public final boolean overflowOnly;
    public final int popupMaxWidth;
    public final int popupStyleRes;
    /**
     * anchorView, presenterCallback, overlapAnchor and gravity are read only when a popup is
     * built, so changing them while one is cached has no effect on it until dismiss clears the
     * cache.
     */
    public View anchorView;
    public MenuPopupBase popup;
    public PresenterCallback presenterCallback;
    public PopupWindow.OnDismissListener dismissListener;

    public boolean overlapAnchor;
    public int gravity = Gravity.START;
    public final HelperDismissListener internalListener = new HelperDismissListener(this, 0);

    public MenuPopupHelper(int popupMaxWidth, int popupStyleRes, Context context, View anchorView, MenuModel menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleRes = popupStyleRes;
    }

    public final MenuPopupBase getPopup() {
        MenuPopupBase created;
        boolean wideScreen;
        Context context;
        boolean overflow;
        // Only the first call after construction or after dismiss builds a popup; later calls
        // return the same instance.
        if (popup == null) {
            context = this.context;
            // The test below uses the smaller side of the display size, so both orientations of a
            // screen get the same choice.
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            DisplaySizes.getRealSize(display, point);
            wideScreen = Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.cascading_menus_min_smallest_width) ? true : false;
            // Screens whose shorter side reaches the threshold get the cascading popup.
            if (wideScreen) {
                Context popupContext = this.context;
                overflow = this.overflowOnly;
                View view = this.anchorView;
                created = new CascadingPopup(popupContext, view, this.popupMaxWidth, this.popupStyleRes, overflow);
            } else {
                View view = this.anchorView;
                int styleRes = this.popupStyleRes;
                boolean overflowFlag = this.overflowOnly;
                context = this.context;
                MenuModel menuModel = this.menu;
                int maxWidth = this.popupMaxWidth;
                created = new StandardPopup(maxWidth, styleRes, context, view, menuModel, overflowFlag);
            }
            created.addMenu(this.menu);
            created.setOnDismissListener(this.internalListener);
            created.setAnchorView(this.anchorView);
            created.setCallback(this.presenterCallback);
            created.setOverlapAnchor(this.overlapAnchor);
            created.setGravity(this.gravity);
            this.popup = created;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        ShowableMenu shown = this.popup;
        // Reports false when no popup has been built or dismiss has cleared it, and never builds
        // one.
        return shown != null && shown.isShowing();
    }

    public void dismiss() {
        // Only the cached reference is cleared before dismissListener hears of it, so isShowing
        // reports false from here on.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * With useOffsets false, no offsets or epicenter are set on the popup.
     */
    public final void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        int halfSize;
        int gravityValue;
        MenuPopupBase popupInstance = this.getPopup();
        popupInstance.setShowTitle(showTitle);
        if (useOffsets) {
            gravityValue = this.gravity;
            View view = this.anchorView;
            // Right-aligned popups are shifted left by the anchor's width.
            if ((Gravity.getAbsoluteGravity(gravityValue, ViewCompat.getLayoutDirection(view)) & 7) == 5) {
                xOffset -= this.anchorView.getWidth();
            }
            popupInstance.setHorizontalOffset(xOffset);
            popupInstance.setVerticalOffset(yOffset);
            // A 48dp square around the offset point.
            halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            // With density 2.0, halfSize is 48, so offsets (100, 200) give a rect from (52, 152)
            // to (148, 248).
            Rect rect = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
            popupInstance.epicenterBounds = rect;
        }
        popupInstance.show();
    }
}
