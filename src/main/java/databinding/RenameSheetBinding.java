package databinding;

import android.view.View;

/**
 * View binding of sheet_name, the rename sheet: a the root, b the apply button, c the close icon,
 * d the name field's TextInputLayout.
 */
public final class RenameSheetBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;

    public RenameSheetBinding(View root, View applyButton, View closeIcon, View nameInput) {
        this.a = root;
        this.b = applyButton;
        this.c = closeIcon;
        this.d = nameInput;
    }
}
