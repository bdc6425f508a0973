package app.compressor.ui;

import android.widget.Button;

public final class UnitToggleListener implements t4.f_2 {
    public final SizeFragment host;

    public UnitToggleListener(SizeFragment sizeFragment) {
        this.host = sizeFragment;
    }

    @Override
    public final void a(int i) {
        SizeFragment sizeFragment = this.host;
        // Only binding.c selects MB; any other checked button selects KB.
        sizeFragment.unit = i == ((Button) sizeFragment.binding.c).getId() ? "MB" : "KB";
    }
}
