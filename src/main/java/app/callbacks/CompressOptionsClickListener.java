package app.callbacks;

import com.dorneza.reduce.video.size.compressor.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.compressor.ui.CompressOptionsFragment;

import com.dorneza.reduce.video.size.compressor.Activities.CompressOptionsActivity;
import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm handler for the custom compression dialog. Mode 0 expects a CompressOptionsActivity as
 * target; any other mode expects a CompressOptionsFragment, and the cast fails otherwise.
 */
public final class CompressOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final EditText bitrateInput;
    public final EditText frameRateInput;
    public final EditText widthInput;
    public final EditText heightInput;
    public final Dialog dialog;

    public CompressOptionsClickListener(Object obj, EditText editText, EditText editText2, EditText editText3, EditText editText4, AlertDialog dialog2, int i) {
        this.mode = i;
        this.target = obj;
        this.bitrateInput = editText;
        this.frameRateInput = editText2;
        this.widthInput = editText3;
        this.heightInput = editText4;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        EditText editText = this.heightInput;
        EditText editText2 = this.widthInput;
        Dialog dialog2 = this.dialog;
        switch (i) {
            case 0:
                Object obj = this.target;
                CompressOptionsActivity compressOptionsActivity = (CompressOptionsActivity) obj;
                EditText editText3 = this.bitrateInput;
                compressOptionsActivity.targetBitrate = editText3.getText().toString();
                compressOptionsActivity.targetFrameRate = this.frameRateInput.getText().toString();
                compressOptionsActivity.targetWidth = editText2.getText().toString();
                compressOptionsActivity.targetHeight = editText.getText().toString();
                // All four fields empty shows one message. A missing width or height shows
                // another. Bitrate and frame rate may be left empty.
                if (compressOptionsActivity.targetBitrate.isEmpty() && compressOptionsActivity.targetFrameRate.isEmpty() && compressOptionsActivity.targetWidth.isEmpty() && compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_custom_values), Toast.LENGTH_SHORT).show();
                    return;
                } else if (compressOptionsActivity.targetWidth.isEmpty() || compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The dialog is dismissed only after validation passes, so the user can
                    // correct the input while it stays open.
                    dialog2.dismiss();
                    Intent intent = new Intent(compressOptionsActivity, CompressProgressActivity.class);
                    // getExtras() requires that the launching intent carried extras, including
                    // "type".
                    intent.putExtra("type", compressOptionsActivity.getIntent().getExtras().getString("type"));
                    intent.putExtra("option_id", compressOptionsActivity.selectedOption);
                    intent.putExtra("bitrate", compressOptionsActivity.targetBitrate);
                    // An empty frame rate is sent as "-1", while an empty bitrate is sent as an
                    // empty string. All values stay unparsed strings.
                    if (compressOptionsActivity.targetFrameRate.equals("")) {
                        compressOptionsActivity.targetFrameRate = "-1";
                    }
                    intent.putExtra("frame_rate", compressOptionsActivity.targetFrameRate);
                    intent.putExtra("width", compressOptionsActivity.targetWidth);
                    intent.putExtra("height", compressOptionsActivity.targetHeight);
                    compressOptionsActivity.startActivity(intent);
                    // The options screen finishes, so Back from the progress screen does not
                    // return to it.
                    compressOptionsActivity.finish();
                    return;
                }
            default:
                Object obj2 = this.target;
                CompressOptionsFragment compressOptionsFragment = (CompressOptionsFragment) obj2;
                EditText editText4 = this.bitrateInput;
                compressOptionsFragment.bitrate = editText4.getText().toString();
                compressOptionsFragment.frameRate = this.frameRateInput.getText().toString();
                compressOptionsFragment.width = editText2.getText().toString();
                compressOptionsFragment.height = editText.getText().toString();
                if (compressOptionsFragment.bitrate.isEmpty() && compressOptionsFragment.frameRate.isEmpty() && compressOptionsFragment.width.isEmpty() && compressOptionsFragment.height.isEmpty()) {
                    Toast.makeText(compressOptionsFragment.getContext(), compressOptionsFragment.getString(R.string.enter_custom_values), Toast.LENGTH_SHORT).show();
                    return;
                } else if (compressOptionsFragment.width.isEmpty() || compressOptionsFragment.height.isEmpty()) {
                    Toast.makeText(compressOptionsFragment.getContext(), compressOptionsFragment.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog2.dismiss();
                    // getActivity() is non-null only while the fragment is attached.
                    Intent intent2 = new Intent(compressOptionsFragment.getActivity(), CompressProgressActivity.class);
                    intent2.putExtra("type", compressOptionsFragment.type);
                    intent2.putExtra("option_id", compressOptionsFragment.optionId);
                    intent2.putExtra("bitrate", compressOptionsFragment.bitrate);
                    if (compressOptionsFragment.frameRate.equals("")) {
                        compressOptionsFragment.frameRate = "-1";
                    }
                    intent2.putExtra("frame_rate", compressOptionsFragment.frameRate);
                    intent2.putExtra("width", compressOptionsFragment.width);
                    intent2.putExtra("height", compressOptionsFragment.height);
                    compressOptionsFragment.startActivity(intent2);
                    compressOptionsFragment.getActivity().finish();
                    return;
                }
        }
    }
}
