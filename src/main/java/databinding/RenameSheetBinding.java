/*
 * Keeps the rename sheet's four views in final fields typed only as View, so a caller that needs a
 * button's or input layout's own methods has to cast.
 */
package databinding;

import android.view.View;

/**
 * View binding of sheet_name, the rename sheet: the root, the apply button, the close icon and the
 * name field's TextInputLayout.
 */
public final class RenameSheetBinding {
    public final View root;
    public final View applyButton;
    public final View closeButton;
    public final View nameInputLayout;

    public RenameSheetBinding(View root, View applyButton, View closeButton, View nameInputLayout) {
        this.root = root;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.nameInputLayout = nameInputLayout;
    }
}
