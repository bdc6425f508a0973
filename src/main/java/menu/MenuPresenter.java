/*
 * Declares what a menu presenter offers: binding to a context and menu, refreshing its view,
 * expanding or collapsing item action views, handling submenu selection and close, and saving or
 * restoring state.
 */
package menu;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    boolean collapseItemActionView(MenuItemModel item);

    boolean expandItemActionView(MenuItemModel item);

    boolean flagActionItems();

    void initForMenu(Context context, MenuModel menu);

    void onCloseMenu(MenuModel menu, boolean allMenusClosing);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void setCallback(PresenterCallback callback);

    void updateMenuView(boolean cleared);

    int getId();

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);
}
