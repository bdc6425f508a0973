/*
 * Keeps the height field in step with the width field while the owner's keep-ratio box is checked.
 * After each width edit, it works out the new width as a percentage of the reference width. It
 * applies the same whole-percent change to the original height and writes the result into the
 * height field. The owner's height watcher is detached during that write. Both int arrays are
 * one-element holders supplied by ResolutionFragment.
 */
package app.compressor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class DimensionTextWatcher implements TextWatcher {
    public final EditText widthInput;
    public final int[] originalValues;
    public final ResolutionFragment owner;
    public final int[] referenceValues;
    public final EditText heightInput;

    public DimensionTextWatcher(ResolutionFragment owner, EditText heightInput, EditText widthInput, int[] referenceValues, int[] originalValues) {
        this.owner = owner;
        this.heightInput = heightInput;
        this.widthInput = widthInput;
        this.referenceValues = referenceValues;
        this.originalValues = originalValues;
    }

    // While the checkbox is checked, scales the height by the same percentage as the width changed.
    @Override
    public final void afterTextChanged(Editable editable) {
        CharSequence text;
        ResolutionFragment owner = this.owner;
        TextView heightField = this.heightInput;
        EditText widthField = this.widthInput;
        try {
            if (owner.binding.keepRatioCheckBox.isChecked()) {
                // An empty width sets the height to "0" instead of parsing.
                if (widthField.getText().toString().equals("")) {
                    text = "0";
                } else {
                    // Example with reference 1920 and original 1080: width 960 gives exactly 50.0,
                    // so the height is 1080 - ceil(540) = 540. Width 1000 gives 52.08, floored to
                    // 52, so the height is 1080 - ceil(518.4) = 561.
                    double percent = (Integer.parseInt(widthField.getText().toString()) * 100.0d) / this.referenceValues[0];
                    int[] original = this.originalValues;
                    if (percent == 100.0d) {
                        text = String.valueOf(original[0]);
                    } else if (percent > 100.0d) {
                        text = String.valueOf((int) (original[0] + Math.ceil((Math.floor(percent) - 100.0d) * original[0] / 100.0d)));
                    } else {
                        text = String.valueOf((int) (original[0] - Math.ceil((100.0d - Math.floor(percent)) * original[0] / 100.0d)));
                    }
                }
                // Detaching owner.heightWatcher keeps this setText from notifying it; it is
                // re-added right after.
                heightField.removeTextChangedListener(owner.heightWatcher);
                heightField.setText(text);
                heightField.addTextChangedListener(owner.heightWatcher);
            }
        } catch (Exception e) {
            // Text that Integer.parseInt rejects, such as a number too large for an int, ends up
            // here and leaves the height unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
