package app.callbacks;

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
            case 2131362347:
                str = "50";
                break;
            case 2131362348:
                str = "25";
                break;
            case 2131362349:
                str = "10";
                break;
            case 2131362350:
                str = "16";
                break;
            default:
                return;
        }
        this.targetInput.setText(str);
    }
}
