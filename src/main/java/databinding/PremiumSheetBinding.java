package databinding;

/**
 * View binding of the premium sheet (sheet_premium): `s` the root ConstraintLayout, `t` the
 * purchase button.
 */
public final class PremiumSheetBinding {
    public Object s;
    public Object t;
}
