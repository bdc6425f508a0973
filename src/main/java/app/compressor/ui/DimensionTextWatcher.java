package app.compressor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class DimensionTextWatcher implements TextWatcher {
    public final EditText widthInput;
    public final int[] originalValues;
    public final ResolutionFragment owner;
    public final int[] referenceValues;
    public final EditText heightInput;

    /**
     * heightInput is the field this watcher rewrites and widthInput the one it reads; each array
     * holds a single value.
     */
    public DimensionTextWatcher(ResolutionFragment resolutionFragment, EditText editText, EditText editText2, int[] iArr, int[] iArr2) {
        this.owner = resolutionFragment;
        this.heightInput = editText;
        this.widthInput = editText2;
        this.referenceValues = iArr;
        this.originalValues = iArr2;
    }

    // While the checkbox is checked, scales the height by the same percentage as the width changed.
    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence text;
        ResolutionFragment resolutionFragment = this.owner;
        TextView textView = this.heightInput;
        EditText editText = this.widthInput;
        try {
            if (resolutionFragment.binding.keepRatioCheckBox.isChecked()) {
                if (editText.getText().toString().equals("")) {
                    // An emptied width field sets the height to zero.
                    text = "0";
                } else {
                    // The percentage is floored before scaling and the change is rounded up:
                    // reference 1920, original 1080, typed 1000 gives 52.08%, floor 52, height
                    // 1080 - ceil(518.4) = 561.
                    double parseInt = (Integer.parseInt(editText.getText().toString()) * 100.0d) / this.referenceValues[0];
                    int[] iArr = this.originalValues;
                    if (parseInt == 100.0d) {
                        text = String.valueOf(iArr[0]);
                    } else if (parseInt > 100.0d) {
                        text = String.valueOf((int) (iArr[0] + Math.ceil((Math.floor(parseInt) - 100.0d) * iArr[0] / 100.0d)));
                    } else {
                        text = String.valueOf((int) (iArr[0] - Math.ceil((100.0d - Math.floor(parseInt)) * iArr[0] / 100.0d)));
                    }
                }
                // Detached so this setText does not trigger heightWatcher; it is re-attached right
                // after.
                textView.removeTextChangedListener(resolutionFragment.heightWatcher);
                textView.setText(text);
                textView.addTextChangedListener(resolutionFragment.heightWatcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
