package listeners;

/**
 * Host of the compress options list: a click on an option card is handled for owner, the
 * CompressOptionsFragment showing the list (see app.ui.SelectionClickListener).
 */
public final class OptionSelectListener {
    public final Object owner;

    public OptionSelectListener(Object owner) {
        this.owner = owner;
    }
}
