package common;

/**
 * Host of the size presets list: a click on a preset is handled for owner, the SizeFragment
 * showing the list (see app.ui.SelectionClickListener).
 */
public final class SizeOptionListener {
    public final Object owner;

    public SizeOptionListener(Object owner) {
        this.owner = owner;
    }
}
