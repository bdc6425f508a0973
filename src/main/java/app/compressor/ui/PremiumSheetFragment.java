/*
 * Inflates the premium sheet and checks that each required view exists, in a fixed order. It then
 * builds the binding from the root and the buy button and wires the close icon and the buy button.
 * The first missing view aborts with an exception naming it, so a layout that drops any of the six
 * ids fails at creation instead of later.
 */
package app.compressor.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.PremiumSheetBinding;

/**
 * The premium bottom sheet, whose binding keeps only the root and the buy button; the other views
 * are checked for presence only.
 */
public class PremiumSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set only after every view is found; null before onCreateView.
     */
    public PremiumSheetBinding binding;
    /**
     * Null until the host assigns it. Until then, a buy click only closes the sheet.
     */
    public PurchaseRequestListener listener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is returned rather than added to viewGroup here, hence attachToRoot false.
        View inflate = layoutInflater.inflate(R.layout.sheet_premium, viewGroup, false);
        // i is set before each lookup so a missing view is named in the exception.
        int i = R.id.btn_apply;
        Button button = inflate.findViewById(R.id.btn_apply);
        if (button != null) {
            i = R.id.close_icon;
            ImageView imageView = inflate.findViewById(R.id.close_icon);
            if (imageView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.premium_image;
                // If premium_title were missing, i would hold R.id.premium_title at the throw, so
                // the message names that id.
                if (((ImageView) inflate.findViewById(R.id.premium_image)) != null) {
                    i = R.id.sheet_title;
                    if (((TextView) inflate.findViewById(R.id.sheet_title)) != null) {
                        i = R.id.premium_title;
                        if (((TextView) inflate.findViewById(R.id.premium_title)) != null) {
                            i = R.id.premium_text;
                            if (((TextView) inflate.findViewById(R.id.premium_text)) != null) {
                                PremiumSheetBinding holder = new PremiumSheetBinding();
                                holder.root = constraintLayout;
                                holder.buyButton = button;
                                this.binding = holder;
                                // The image and the button get SheetCloseClickListener and
                                // PremiumBuyClickListener respectively, each built with this
                                // fragment and a numeric tag.
                                imageView.setOnClickListener(new SheetCloseClickListener(this, 12));
                                ((Button) this.binding.buyButton).setOnClickListener(new PremiumBuyClickListener(this, 8));
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.root;
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id in i into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
