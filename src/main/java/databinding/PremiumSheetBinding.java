/*
 * Both views are untyped and mutable, and they stay null until something assigns them.
 */
package databinding;

/**
 * View binding of the premium sheet (sheet_premium): `root` the root ConstraintLayout,
 * `buyButton` the purchase button.
 */
public final class PremiumSheetBinding {
    public Object root;
    public Object buyButton;
}
