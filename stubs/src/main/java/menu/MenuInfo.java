// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (`menu` the menu it shows).
package menu;

public class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
