// Stand-in for AppCompat's CascadingMenuPopup delayed hover runnable (opens the hovered item's
// submenu). AppCompat's menu internals are package-private; nothing in the app reaches this.
package action;

public final class DelayedAction implements Runnable {
    public final Object owner;
    public final Object next;
    public final Object item;
    public final Object menu;
    public final int kind;

    public DelayedAction(Object owner, Object next, Object item, Object menu, int kind, boolean unused) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
