/*
 * Dismissing a guide stores false under that guide's preference key.
 */
package app.ads;

import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Ends a first-run guide when it is dismissed, so it is not shown again: kind 0 the picker's
 * compress guide (PICKER_COMPRESS_GUIDE), kind 1 the home screen's guide (HOME_PAGE_GUIDE).
 */
public final class GuideCallback implements GuideListener {
    public final int kind;

    public GuideCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(View view) {
        // Any kind other than 0 writes HOME_PAGE_GUIDE.
        String key = kind == 0 ? "PICKER_COMPRESS_GUIDE" : "HOME_PAGE_GUIDE";
        // prefs must already be bound by CompressorHelper.getInstance; if it is null, this throws
        // NullPointerException.
        CompressorHelper.prefs.edit().putBoolean(key, false).apply();
    }
}
