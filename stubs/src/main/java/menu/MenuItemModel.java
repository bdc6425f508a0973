// Stand-in for AppCompat's MenuItemImpl as menu item views hold it (menu internals, not public
// API).
package menu;

public class MenuItemModel extends MenuEntry {
}
