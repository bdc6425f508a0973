package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of sheet_resolution: a root, b apply button, c keep-ratio check box, d close icon,
 * e_2 the height field's layout, f the width field's layout.
 */
public final class ResolutionSheetBinding {
    public final ConstraintLayout a;
    public final Button b;
    public final MaterialCheckBox c;
    public final ImageView d;
    public final TextInputLayout e_2;
    public final TextInputLayout f;

    public ResolutionSheetBinding(ConstraintLayout a, Button b, MaterialCheckBox c, ImageView d, TextInputLayout e_2, TextInputLayout f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e_2 = e_2;
        this.f = f;
    }
}
