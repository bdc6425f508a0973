// Stand-in for AppCompat's SubMenuBuilder (menu internals, not public API).
package menu;

public class SubMenuModel extends MenuModel {
}
