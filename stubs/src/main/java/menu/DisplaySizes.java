// Stand-in for AppCompat's display-size helper used by MenuPopupHelper (the display's real size).
package menu;

import android.graphics.Point;
import android.view.Display;

public final class DisplaySizes {
    private DisplaySizes() {
    }

    public static void getRealSize(Display display, Point size) {
        display.getRealSize(size);
    }
}
