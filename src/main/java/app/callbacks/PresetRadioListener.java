/*
 * Fills the target-size field with a preset number when one of four radio buttons is checked: 50,
 * 25, 10 or 16, matching the button ids. Any other checked id, including -1 when the group is
 * cleared, returns early and leaves the field's text as it was.
 */
package app.callbacks;

import com.dorneza.reduce.video.size.compressor.R;

import android.widget.EditText;
import android.widget.RadioGroup;

public final class PresetRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText targetInput;

    public PresetRadioListener(EditText targetInput) {
        this.targetInput = targetInput;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String preset;
        switch (checkedId) {
            case R.id.radio_50mb:
                preset = "50";
                break;
            case R.id.radio_25mb:
                preset = "25";
                break;
            case R.id.radio_10mb:
                preset = "10";
                break;
            case R.id.radio_16mb:
                preset = "16";
                break;
            default:
                return;
        }
        this.targetInput.setText(preset);
    }
}
