package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of sheet_size: a root, b apply button, c the KB unit button, d close icon, e presets
 * list, f size field's layout, g unit toggle group.
 */
public final class SizeSheetBinding {
    public ConstraintLayout a;
    public Button b;
    public Button c;
    public ImageView d;
    public RecyclerView e;
    public TextInputLayout f;
    public MaterialButtonToggleGroup g;
}
