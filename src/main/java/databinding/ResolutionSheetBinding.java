/*
 * Holds the resolution sheet's six views in final fields set once by the constructor, with the
 * views typed as the widgets the sheet uses.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of sheet_resolution: the root, the apply button, the keep-ratio check box, the
 * close icon, the height field's layout and the width field's layout.
 */
public final class ResolutionSheetBinding {
    public final ConstraintLayout root;
    public final Button applyButton;
    public final MaterialCheckBox keepRatioCheckBox;
    public final ImageView closeButton;
    public final TextInputLayout heightInputLayout;
    public final TextInputLayout widthInputLayout;

    /**
     * Height comes before width in the parameter list; both are TextInputLayout, so passing them
     * the other way round still compiles and quietly swaps the two fields.
     */
    public ResolutionSheetBinding(ConstraintLayout root, Button applyButton, MaterialCheckBox keepRatioCheckBox, ImageView closeButton, TextInputLayout heightInputLayout, TextInputLayout widthInputLayout) {
        this.root = root;
        this.applyButton = applyButton;
        this.keepRatioCheckBox = keepRatioCheckBox;
        this.closeButton = closeButton;
        this.heightInputLayout = heightInputLayout;
        this.widthInputLayout = widthInputLayout;
    }
}
