/*
 * Bottom sheet for choosing an output width and height. onCreateView binds the views and seeds
 * both fields with the resolution of the widest video in SelectionFragment.selectedItems. It then
 * attaches a width watcher and a height watcher that share the same two starting-value arrays.
 * Both watchers are kept in fields because DimensionTextWatcher detaches heightWatcher around its
 * own writes. The width and height strings are filled by ConfirmClickListener when the apply
 * button is tapped.
 */
package app.compressor.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import androidx.fragment.app.DialogFragment;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gallery.SelectionFragment;

public class ResolutionFragment extends BottomSheetDialogFragment {
    public databinding.ResolutionSheetBinding binding;
    public String height;
    /**
     * Null until onCreateView runs; DimensionTextWatcher removes and re-adds this exact instance,
     * so it must not be replaced while attached.
     */
    public PercentTextWatcher heightWatcher = null;
    public String width;
    public DimensionTextWatcher widthWatcher = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OptionsSheetTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.sheet_resolution, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.btn_apply;
        Button button = inflate.findViewById(R.id.btn_apply);
        if (button != null) {
            i = R.id.checkbox_keep_ratio;
            MaterialCheckBox materialCheckBox = inflate.findViewById(R.id.checkbox_keep_ratio);
            if (materialCheckBox != null) {
                i = R.id.close_icon;
                ImageView imageView = inflate.findViewById(R.id.close_icon);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    i = R.id.input_layout_height;
                    TextInputLayout heightInputLayout = inflate.findViewById(R.id.input_layout_height);
                    if (heightInputLayout != null) {
                        i = R.id.sheet_title;
                        if (((TextView) inflate.findViewById(R.id.sheet_title)) != null) {
                            i = R.id.input_layout_width;
                            TextInputLayout widthInputLayout = inflate.findViewById(R.id.input_layout_width);
                            if (widthInputLayout != null) {
                                this.binding = new databinding.ResolutionSheetBinding(constraintLayout, button, materialCheckBox, imageView, heightInputLayout, widthInputLayout);
                                EditText heightEditText = heightInputLayout.getEditText();
                                EditText widthEditText = this.binding.widthInputLayout.getEditText();
                                MaterialCheckBox keepRatioCheckBox = this.binding.keepRatioCheckBox;
                                // Item 0 must exist, or get(0) throws. A resolution such as
                                // "1920x1080" or "1920 x 1080" parses to 1920 and 1080.
                                int maxWidth;
                                int maxHeight;
                                try {
                                    maxWidth = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("x")[0].trim());
                                    maxHeight = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("x")[1].trim());
                                } catch (Exception e) {
                                    // If "x" is absent, index 1 is out of range and the catch
                                    // retries with the multiplication sign. A failure here is not
                                    // caught and leaves onCreateView.
                                    maxWidth = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("\u00d7")[0].trim());
                                    maxHeight = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("\u00d7")[1].trim());
                                }
                                // With several items, the widest one wins and brings its own
                                // height. Ties keep the earlier item because the test is strict.
                                // For example, 1280x720, 1920x1080 and 1920x800 give 1920x1080.
                                if (SelectionFragment.selectedItems.size() > 1) {
                                    for (int index = 0; index < SelectionFragment.selectedItems.size(); index++) {
                                        // Logs each item's raw resolution string before it is
                                        // parsed.
                                        Log.d("resolution__", SelectionFragment.selectedItems.get(index).resolution);
                                        int itemWidth;
                                        int itemHeight;
                                        try {
                                            itemWidth = Integer.parseInt(SelectionFragment.selectedItems.get(index).resolution.split("x")[0].trim());
                                            itemHeight = Integer.parseInt(SelectionFragment.selectedItems.get(index).resolution.split("x")[1].trim());
                                        } catch (Exception e) {
                                            itemWidth = Integer.parseInt(SelectionFragment.selectedItems.get(index).resolution.split("\u00d7")[0].trim());
                                            itemHeight = Integer.parseInt(SelectionFragment.selectedItems.get(index).resolution.split("\u00d7")[1].trim());
                                        }
                                        if (maxWidth < itemWidth) {
                                            maxHeight = itemHeight;
                                            maxWidth = itemWidth;
                                        }
                                    }
                                }
                                Log.d("max_resolution__", maxWidth + "x" + maxHeight);
                                EditText widthField = this.binding.widthInputLayout.getEditText();
                                Objects.requireNonNull(widthField);
                                // The fields are filled before any watcher is attached, so these
                                // starting values trigger neither watcher.
                                widthField.setText(String.valueOf(maxWidth));
                                EditText heightField = this.binding.heightInputLayout.getEditText();
                                Objects.requireNonNull(heightField);
                                heightField.setText(String.valueOf(maxHeight));
                                // Both watchers get these same arrays. DimensionTextWatcher treats
                                // startWidth as its reference width and startHeight as its
                                // original height, for example 1920 and 1080.
                                final int[] startWidth = {maxWidth};
                                final int[] startHeight = {maxHeight};
                                this.widthWatcher = new DimensionTextWatcher(this, heightEditText, widthEditText, startWidth, startHeight);
                                // The height watcher also gets the keep-ratio checkbox, and it
                                // takes the arrays in height-then-width order.
                                this.heightWatcher = new PercentTextWatcher(this, keepRatioCheckBox, widthEditText, heightEditText, startHeight, startWidth, 2);
                                widthEditText.addTextChangedListener(this.widthWatcher);
                                heightEditText.addTextChangedListener(this.heightWatcher);
                                // ConfirmClickListener reads the two fields directly when tapped,
                                // so whatever the watchers last wrote is what gets submitted.
                                this.binding.applyButton.setOnClickListener(new ConfirmClickListener(this, widthEditText, heightEditText));
                                this.binding.closeButton.setOnClickListener(new SheetCloseClickListener(this, 11));
                                final ConstraintLayout constraintLayout2 = this.binding.root;
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null; the message gives that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
