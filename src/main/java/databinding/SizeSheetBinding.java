/*
 * Collects the size sheet's seven views in public, non-final fields with no constructor, so each
 * starts null and must be assigned before the sheet's code uses it.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of sheet_size: the root, the apply button, the KB unit button, the close icon, the
 * presets list, the size field's layout and the unit toggle group.
 */
public final class SizeSheetBinding {
    public ConstraintLayout root;
    public Button applyButton;
    public Button kbButton;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextInputLayout sizeInputLayout;
    public MaterialButtonToggleGroup unitToggleGroup;
}
