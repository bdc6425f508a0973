/*
 * Contract for a view bound to one menu item model, which it can hand back.
 */
package menu;

public interface MenuItemView {
    MenuItemModel getItemData();
    void initialize(MenuItemModel itemData);
}
