// Stand-in for AppCompat's MenuItemHoverListener as the cascading menu popup (package-private in
// AppCompat, so kept as its own stand-in) calls it.
package widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface HoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuEntry item);
}
