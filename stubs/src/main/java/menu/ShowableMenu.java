// Stand-in for AppCompat's ShowableListMenu (menu internals, not public API).
package menu;

public interface ShowableMenu {
    boolean isShowing();
}
