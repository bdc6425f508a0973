/*
 * Bottom sheet for renaming an item. onCreate takes the starting name from the fragment arguments.
 * onCreateView inflates the layout, confirms every required view exists, wraps them in a binding,
 * fills the text field and attaches NameApplyListener to the close image and the apply button.
 * item is not assigned in this class; NameApplyListener reads it, and while it is null the apply
 * tap only closes the sheet.
 */
package app.compressor.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ActionRunner;

import java.util.Objects;

public class NameFragment extends BottomSheetDialogFragment {
    public databinding.RenameSheetBinding binding;
    public String name;
    public ActionRunner item;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, which calling it in onCreate ensures.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OptionsSheetTheme);
        // Without arguments, name stays null and the field starts empty.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.name = arguments.getString("name");
            arguments.getInt("position");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.sheet_name, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.btn_apply;
        Button button = inflate.findViewById(R.id.btn_apply);
        if (button != null) {
            i = R.id.close_icon;
            ImageView imageView = inflate.findViewById(R.id.close_icon);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.text_input_layout;
                TextInputLayout textInputLayout = inflate.findViewById(R.id.text_input_layout);
                if (textInputLayout != null) {
                    i = R.id.sheet_title;
                    // sheet_title is only checked for presence and is not kept in the binding.
                    if (((TextView) inflate.findViewById(R.id.sheet_title)) != null) {
                        this.binding = new databinding.RenameSheetBinding(constraintLayout, button, imageView, textInputLayout);
                        TextView editText = textInputLayout.getEditText();
                        Objects.requireNonNull(editText);
                        // The field starts from name; below, mode 0 on the image only dismisses,
                        // while mode 1 on the button also renames.
                        editText.setText(this.name);
                        ((ImageView) this.binding.closeButton).setOnClickListener(new NameApplyListener(this, 0));
                        ((Button) this.binding.applyButton).setOnClickListener(new NameApplyListener(this, 1));
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.root;
                        return constraintLayout2;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null; getResourceName turns i into a
        // readable id name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
