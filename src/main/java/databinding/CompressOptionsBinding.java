/*
 * Holds the compress options sheet's four views in final fields set once by the constructor, so
 * code reaches each view through a field instead of looking it up by id.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of sheet_compress_options: the root, the compress button, the close icon and the
 * options list.
 */
public final class CompressOptionsBinding {
    public final ConstraintLayout root;
    public final Button compressButton;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    /**
     * Arguments go into the fields of the same name as given; nothing is checked, so a null view
     * stays null.
     */
    public CompressOptionsBinding(ConstraintLayout root, Button compressButton, ImageView closeButton, RecyclerView recyclerView) {
        this.root = root;
        this.compressButton = compressButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }
}
