/*
 * Holds the fragment that size preset clicks act on, fixed at construction.
 */
package app.compressor.ui;

/**
 * Host of the size presets list: a click on a preset is handled for owner, the SizeFragment
 * showing the list (see app.ui.OptionClickListener).
 */
public final class SizeOptionsHost {
    public final Object owner;

    public SizeOptionsHost(Object owner) {
        this.owner = owner;
    }
}
