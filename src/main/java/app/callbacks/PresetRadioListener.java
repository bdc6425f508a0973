package app.callbacks;

import com.dorneza.reduce.video.size.compressor.R;

import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Fills the input with the preset value for the checked button. Unknown ids leave the text
 * unchanged.
 */
public final class PresetRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EditText targetInput;

    public PresetRadioListener(EditText editText) {
        this.targetInput = editText;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        switch (i) {
            case R.id.radio_50mb:
                str = "50";
                break;
            case R.id.radio_25mb:
                str = "25";
                break;
            case R.id.radio_10mb:
                str = "10";
                break;
            case R.id.radio_16mb:
                str = "16";
                break;
            default:
                return;
        }
        this.targetInput.setText(str);
    }
}
