// Stand-in for AppCompat's MenuItemImpl as the hover listener receives it (menu internals, not
// public API).
package menu;

public class MenuEntry {
}
