// Stand-in for AppCompat's CascadingMenuPopup delayed hover runnable (opens the hovered item's
// submenu). AppCompat's menu internals are package-private; nothing in the app reaches this, and
// there are no submenus to open here.
package action;

public final class DelayedAction implements Runnable {
    public DelayedAction(Object owner, Object next, Object item, Object menu, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
