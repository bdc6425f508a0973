package app.compressor.ui;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class UnitToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SizeFragment host;

    public UnitToggleListener(SizeFragment sizeFragment) {
        this.host = sizeFragment;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        SizeFragment sizeFragment = this.host;
        // The group reports the newly checked button first and then the one it unchecks, so the
        // last call names the button left unchecked: binding.kbButton (KB) there means MB was
        // chosen.
        sizeFragment.unit = checkedId == sizeFragment.binding.kbButton.getId() ? "MB" : "KB";
    }
}
