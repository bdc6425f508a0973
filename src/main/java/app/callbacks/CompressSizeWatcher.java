/*
 * Keeps one EditText in step with another while a checkbox is checked. On each change the number
 * in percentField is taken as a percentage of baseSize[0], that percentage is applied to
 * targetSize[0], and the result is written into sizeField. The mode picks the rounding and which
 * of the activity's two watchers is detached around the write: modes 0 and 2 detach
 * secondTextWatcher, while mode 1 and every higher mode detach firstTextWatcher.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;

public final class CompressSizeWatcher implements TextWatcher {
    public final int mode;
    public final CompressOptionsActivity activity;
    public final CheckBox checkBox;
    public final EditText sizeField;
    public final EditText percentField;
    /**
     * Only element 0 of baseSize and targetSize is read, and it is read on every change, so a
     * value written into the same arrays after construction is picked up.
     */
    public final int[] baseSize;
    public final int[] targetSize;

    public CompressSizeWatcher(CompressOptionsActivity activity,
                               CheckBox checkBox,
                               EditText sizeField,
                               EditText percentField,
                               int[] baseSize,
                               int[] targetSize,
                               int mode) {
        this.mode = mode;
        this.activity = activity;
        this.checkBox = checkBox;
        this.sizeField = sizeField;
        this.percentField = percentField;
        this.baseSize = baseSize;
        this.targetSize = targetSize;
    }

    /**
     * Only afterTextChanged reacts to edits; the two earlier callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /*
     * Scales targetSize by the ratio of the entered value to baseSize and writes it into sizeField.
     * The other field's watcher is detached meanwhile so the update does not echo back.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                try {
                    // While the checkbox is unchecked the two fields stay independent and nothing
                    // is written.
                    if (!this.checkBox.isChecked()) {
                        return;
                    }
                    String result;
                    // An empty field writes 0 to sizeField without parsing. Text that is not an
                    // integer makes parseInt throw, which is caught below and leaves sizeField
                    // unchanged.
                    if (this.percentField.getText().toString().equals("")) {
                        result = "0";
                    } else {
                        // Example: an entry of 150 with baseSize[0] at 100 gives percent 150.0.
                        // With targetSize[0] at 640 the increase is 50, so the result is 640 +
                        // ceil(320) = 960. An entry of 75 gives a decrease of 25 and a result of
                        // 640 - 160 = 480.
                        double percent = Integer.parseInt(this.percentField.getText().toString()) * 100.0 / this.baseSize[0];
                        int initialValue = this.targetSize[0];
                        // At exactly 100 percent the target is written unchanged, the same value
                        // the increase branch would give with an increase of 0.
                        if (percent == 100.0) {
                            result = String.valueOf(initialValue);
                        } else if (percent > 100.0) {
                            // Mode 0 floors the percentage before taking the difference, so a
                            // fractional percent yields a smaller increase or a larger decrease.
                            double increase = Math.floor(percent) - 100.0;
                            // The ceil is applied only to the change. The sum is then a whole
                            // number, so the int cast narrows the type without dropping a
                            // fraction.
                            result = String.valueOf((int) (initialValue + Math.ceil(initialValue * increase / 100.0)));
                        } else {
                            // Example: an entry of 1 with baseSize[0] at 3 gives 33.33 percent,
                            // floored to 33, a decrease of 67, and a result of 640 - ceil(428.8) =
                            // 211.
                            double decrease = 100.0 - Math.floor(percent);
                            result = String.valueOf((int) (initialValue - Math.ceil(initialValue * decrease / 100.0)));
                        }
                    }
                    this.sizeField.removeTextChangedListener(this.activity.secondTextWatcher);
                    this.sizeField.setText(result);
                    this.sizeField.addTextChangedListener(this.activity.secondTextWatcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    if (!this.checkBox.isChecked()) {
                        return;
                    }
                    String result;
                    if (this.percentField.getText().toString().equals("")) {
                        result = "0";
                    } else {
                        double percent = Integer.parseInt(this.percentField.getText().toString()) * 100.0 / this.baseSize[0];
                        int initialValue = this.targetSize[0];
                        // Mode 1 has no separate 100 percent case. There the increase is 0, and
                        // the target comes back unchanged, as in mode 0.
                        if (percent >= 100.0) {
                            double increase = Math.floor(percent) - 100.0;
                            result = String.valueOf((int) (initialValue + Math.ceil(initialValue * increase / 100.0)));
                        } else {
                            double decrease = 100.0 - Math.floor(percent);
                            result = String.valueOf((int) (initialValue - Math.ceil(initialValue * decrease / 100.0)));
                        }
                    }
                    this.sizeField.removeTextChangedListener(this.activity.firstTextWatcher);
                    this.sizeField.setText(result);
                    this.sizeField.addTextChangedListener(this.activity.firstTextWatcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    if (!this.checkBox.isChecked()) {
                        return;
                    }
                    String result;
                    if (this.percentField.getText().toString().equals("")) {
                        result = "0";
                    } else {
                        double percent = Integer.parseInt(this.percentField.getText().toString()) * 100.0 / this.baseSize[0];
                        int initialValue = this.targetSize[0];
                        if (percent == 100.0) {
                            result = String.valueOf(initialValue);
                        } else if (percent > 100.0) {
                            // Mode 2 rounds the percentage up instead of down. An entry of 1 with
                            // baseSize[0] at 3 gives 34, a decrease of 66, and 640 - ceil(422.4) =
                            // 217, where mode 0 gives 211.
                            double increase = Math.ceil(percent) - 100.0;
                            result = String.valueOf((int) (initialValue + Math.ceil(initialValue * increase / 100.0)));
                        } else {
                            double decrease = 100.0 - Math.ceil(percent);
                            result = String.valueOf((int) (initialValue - Math.ceil(initialValue * decrease / 100.0)));
                        }
                    }
                    this.sizeField.removeTextChangedListener(this.activity.secondTextWatcher);
                    this.sizeField.setText(result);
                    this.sizeField.addTextChangedListener(this.activity.secondTextWatcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    if (!this.checkBox.isChecked()) {
                        return;
                    }
                    String result;
                    if (this.percentField.getText().toString().equals("")) {
                        result = "0";
                    } else {
                        double percent = Integer.parseInt(this.percentField.getText().toString()) * 100.0 / this.baseSize[0];
                        int initialValue = this.targetSize[0];
                        // The default mode rounds up like mode 2 but, like mode 1, has no separate
                        // 100 percent branch and detaches firstTextWatcher.
                        if (percent >= 100.0) {
                            double increase = Math.ceil(percent) - 100.0;
                            result = String.valueOf((int) (initialValue + Math.ceil(initialValue * increase / 100.0)));
                        } else {
                            double decrease = 100.0 - Math.ceil(percent);
                            result = String.valueOf((int) (initialValue - Math.ceil(initialValue * decrease / 100.0)));
                        }
                    }
                    this.sizeField.removeTextChangedListener(this.activity.firstTextWatcher);
                    this.sizeField.setText(result);
                    this.sizeField.addTextChangedListener(this.activity.firstTextWatcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    private final void ignoreChange1(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange2(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange3(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange4(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange5(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange6(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange7(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChange8(int start, int before, int count, CharSequence s) {
    }

}
