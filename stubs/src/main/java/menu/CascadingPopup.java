// Stand-in for AppCompat's CascadingMenuPopup (package-private in AppCompat): the hover handler and
// the list of showing menus its hover listener works on.
package menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup extends MenuPopupBase {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List showingMenus = new ArrayList();

    public CascadingPopup(Context context, View anchor, int popupMaxWidth, int popupStyleRes, boolean overflowOnly) {
    }

    @Override
    public void addMenu(MenuModel menu) {
        super.addMenu(menu);
        // Goes straight to showingMenus; AppCompat keeps menus pending until shown.
        showingMenus.add(new MenuInfo(menu));
    }
}
