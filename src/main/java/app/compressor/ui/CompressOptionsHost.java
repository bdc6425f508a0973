/*
 * Holds the owner that option card clicks act on, and nothing else.
 */
package app.compressor.ui;

/**
 * Host of the compress options list: a click on an option card is handled for owner, the
 * CompressOptionsFragment showing the list (see app.ui.OptionClickListener).
 */
public final class CompressOptionsHost {
    /**
     * Fixed at construction and typed Object, so users of it must cast.
     */
    public final Object owner;

    public CompressOptionsHost(Object owner) {
        this.owner = owner;
    }
}
