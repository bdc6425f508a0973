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
import app.model.VideoItem;

/**
 * Lets the user pick an output width and height, prefilled from the widest of the selected videos.
 */
public class ResolutionFragment extends BottomSheetDialogFragment {
    public databinding.ResolutionSheetBinding binding;
    public String height;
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
        // i is updated before each lookup so the exception at the end names the first missing
        // view.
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
                    TextInputLayout textInputLayout = inflate.findViewById(R.id.input_layout_height);
                    if (textInputLayout != null) {
                        i = R.id.sheet_title;
                        // Checked only for presence; the view is not kept.
                        if (((TextView) inflate.findViewById(R.id.sheet_title)) != null) {
                            i = R.id.input_layout_width;
                            TextInputLayout textInputLayout2 = inflate.findViewById(R.id.input_layout_width);
                            if (textInputLayout2 != null) {
                                this.binding = new databinding.ResolutionSheetBinding(constraintLayout, button, materialCheckBox, imageView, textInputLayout, textInputLayout2);
                                EditText editText = textInputLayout.getEditText();
                                EditText editText2 = this.binding.widthInputLayout.getEditText();
                                MaterialCheckBox materialCheckBox2 = this.binding.keepRatioCheckBox;
                                int i2;
                                int i3;
                                try {
                                    // Resolution strings are split on ASCII x first, then on the
                                    // multiplication sign; if both fail, the exception leaves this
                                    // method. selectedItems must not be empty.
                                    i2 = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("x")[0].trim());
                                    i3 = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("x")[1].trim());
                                } catch (Exception e) {
                                    i2 = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("\u00d7")[0].trim());
                                    i3 = Integer.parseInt(SelectionFragment.selectedItems.get(0).resolution.split("\u00d7")[1].trim());
                                }
                                // Keeps the item with the largest width and takes its height
                                // along; ties keep the earlier item, so 1280x720 and 1920x1080
                                // give 1920x1080.
                                if (SelectionFragment.selectedItems.size() > 1) {
                                    for (int i4 = 0; i4 < SelectionFragment.selectedItems.size(); i4++) {
                                        Log.d("resolution__", SelectionFragment.selectedItems.get(i4).resolution);
                                        int parseInt;
                                        int parseInt2;
                                        try {
                                            parseInt = Integer.parseInt(SelectionFragment.selectedItems.get(i4).resolution.split("x")[0].trim());
                                            parseInt2 = Integer.parseInt(SelectionFragment.selectedItems.get(i4).resolution.split("x")[1].trim());
                                        } catch (Exception e) {
                                            parseInt = Integer.parseInt(SelectionFragment.selectedItems.get(i4).resolution.split("\u00d7")[0].trim());
                                            parseInt2 = Integer.parseInt(SelectionFragment.selectedItems.get(i4).resolution.split("\u00d7")[1].trim());
                                        }
                                        if (i2 < parseInt) {
                                            i3 = parseInt2;
                                            i2 = parseInt;
                                        }
                                    }
                                }
                                Log.d("max_resolution__", i2 + "x" + i3);
                                EditText editText3 = this.binding.widthInputLayout.getEditText();
                                Objects.requireNonNull(editText3);
                                // Fields are filled before any watcher is attached, so this
                                // initial text triggers no scaling.
                                editText3.setText(String.valueOf(i2));
                                EditText editText4 = this.binding.heightInputLayout.getEditText();
                                Objects.requireNonNull(editText4);
                                editText4.setText(String.valueOf(i3));
                                // Both watchers hold these same one-element arrays as the starting
                                // width and height; PercentTextWatcher receives them in the
                                // opposite order.
                                final int[] iArr = {i2};
                                final int[] iArr2 = {i3};
                                this.widthWatcher = new DimensionTextWatcher(this, editText, editText2, iArr, iArr2);
                                this.heightWatcher = new PercentTextWatcher(this, materialCheckBox2, editText2, editText, iArr2, iArr, 2);
                                editText2.addTextChangedListener(this.widthWatcher);
                                // DimensionTextWatcher detaches heightWatcher through this field,
                                // so it must stay the instance attached here.
                                editText.addTextChangedListener(this.heightWatcher);
                                this.binding.applyButton.setOnClickListener(new ConfirmClickListener(this, editText2, editText));
                                this.binding.closeButton.setOnClickListener(new SheetCloseClickListener(this, 11));
                                final ConstraintLayout constraintLayout2 = this.binding.root;
                                return constraintLayout2;
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
