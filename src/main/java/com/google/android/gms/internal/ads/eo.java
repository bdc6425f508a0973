package com.google.android.gms.internal.ads;

/**
 * View binding of the premium sheet (sheet_premium): `s` the root ConstraintLayout, `t` the
 * purchase button.
 */
public final class eo {
    public Object s;
    public Object t;
}
