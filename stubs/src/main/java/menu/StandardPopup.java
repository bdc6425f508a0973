// Stand-in for AppCompat's StandardMenuPopup (package-private in AppCompat).
package menu;

import android.content.Context;
import android.view.View;

public class StandardPopup extends MenuPopupBase {
    public StandardPopup(int popupMaxWidth, int popupStyleRes, Context context, View anchor, MenuModel menu, boolean overflowOnly) {
    }
}
