// Stand-in for AppCompat's StandardMenuPopup (package-private in AppCompat).
package menu;

import android.content.Context;
import android.view.View;

public class StandardPopup extends MenuPopupBase {
    public final Context context;

    public StandardPopup(int popupMaxWidth, int popupStyleRes, Context context, View anchor, MenuModel menu, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchor;
    }
}
