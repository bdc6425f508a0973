/*
 * Handles the confirm button of a custom-compression dialog that has bitrate, frame-rate, width
 * and height fields. The typed text is copied into the host's fields and checked. If it is valid,
 * the dialog is closed, CompressProgressActivity is started with the values as string extras, and
 * the host activity finishes. Mode 0 treats the host as CompressOptionsActivity; every other mode
 * treats it as CompressOptionsFragment, which supplies the type and option id from its own fields
 * instead of from the launching intent.
 */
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

public final class CompressOptionsClickListener implements View.OnClickListener {
    /**
     * Selects how target is cast in onClick; both paths share the same input fields and dialog.
     */
    public final int mode;
    public final Object target;
    public final EditText bitrateInput;
    public final EditText frameRateInput;
    public final EditText widthInput;
    public final EditText heightInput;
    public final Dialog dialog;

    public CompressOptionsClickListener(Object target, EditText bitrateInput, EditText frameRateInput, EditText widthInput, EditText heightInput, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.bitrateInput = bitrateInput;
        this.frameRateInput = frameRateInput;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EditText heightField = this.heightInput;
        EditText widthField = this.widthInput;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                Object activityTarget = this.target;
                CompressOptionsActivity compressOptionsActivity = (CompressOptionsActivity) activityTarget;
                EditText bitrateField = this.bitrateInput;
                // The host fields are written before validation, so they keep the typed text even
                // when the dialog stays open.
                compressOptionsActivity.targetBitrate = bitrateField.getText().toString();
                compressOptionsActivity.targetFrameRate = this.frameRateInput.getText().toString();
                compressOptionsActivity.targetWidth = widthField.getText().toString();
                compressOptionsActivity.targetHeight = heightField.getText().toString();
                // When all four are empty the user is asked for any value. Otherwise width and
                // height are both required, while bitrate and frame rate may stay empty: an empty
                // bitrate, an empty frame rate, width 1280 and height 720 passes.
                if (compressOptionsActivity.targetBitrate.isEmpty() && compressOptionsActivity.targetFrameRate.isEmpty() && compressOptionsActivity.targetWidth.isEmpty() && compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_custom_values), Toast.LENGTH_SHORT).show();
                    return;
                } else if (compressOptionsActivity.targetWidth.isEmpty() || compressOptionsActivity.targetHeight.isEmpty()) {
                    Toast.makeText(compressOptionsActivity, compressOptionsActivity.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only a valid form closes the dialog; after either toast above it stays open
                    // for correction.
                    dialog.dismiss();
                    Intent intent = new Intent(compressOptionsActivity, CompressProgressActivity.class);
                    // The type is forwarded from the extras this activity was launched with.
                    intent.putExtra("type", compressOptionsActivity.getIntent().getExtras().getString("type"));
                    intent.putExtra("option_id", compressOptionsActivity.selectedOption);
                    intent.putExtra("bitrate", compressOptionsActivity.targetBitrate);
                    // An empty frame rate is sent as -1, while an empty bitrate is sent as the
                    // empty string.
                    if (compressOptionsActivity.targetFrameRate.equals("")) {
                        compressOptionsActivity.targetFrameRate = "-1";
                    }
                    intent.putExtra("frame_rate", compressOptionsActivity.targetFrameRate);
                    intent.putExtra("width", compressOptionsActivity.targetWidth);
                    intent.putExtra("height", compressOptionsActivity.targetHeight);
                    compressOptionsActivity.startActivity(intent);
                    // Finishing means the options screen is not returned to from the progress
                    // screen.
                    compressOptionsActivity.finish();
                    return;
                }
            default:
                // Runs the same checks and sends the same extras as mode 0, but the context comes
                // from the fragment, and the type and option id come from its fields.
                Object fragmentTarget = this.target;
                CompressOptionsFragment compressOptionsFragment = (CompressOptionsFragment) fragmentTarget;
                EditText bitrateText = this.bitrateInput;
                compressOptionsFragment.bitrate = bitrateText.getText().toString();
                compressOptionsFragment.frameRate = this.frameRateInput.getText().toString();
                compressOptionsFragment.width = widthField.getText().toString();
                compressOptionsFragment.height = heightField.getText().toString();
                if (compressOptionsFragment.bitrate.isEmpty() && compressOptionsFragment.frameRate.isEmpty() && compressOptionsFragment.width.isEmpty() && compressOptionsFragment.height.isEmpty()) {
                    Toast.makeText(compressOptionsFragment.getContext(), compressOptionsFragment.getString(R.string.enter_custom_values), Toast.LENGTH_SHORT).show();
                    return;
                } else if (compressOptionsFragment.width.isEmpty() || compressOptionsFragment.height.isEmpty()) {
                    Toast.makeText(compressOptionsFragment.getContext(), compressOptionsFragment.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog.dismiss();
                    Intent fragmentIntent = new Intent(compressOptionsFragment.getActivity(), CompressProgressActivity.class);
                    fragmentIntent.putExtra("type", compressOptionsFragment.type);
                    fragmentIntent.putExtra("option_id", compressOptionsFragment.optionId);
                    fragmentIntent.putExtra("bitrate", compressOptionsFragment.bitrate);
                    if (compressOptionsFragment.frameRate.equals("")) {
                        compressOptionsFragment.frameRate = "-1";
                    }
                    fragmentIntent.putExtra("frame_rate", compressOptionsFragment.frameRate);
                    fragmentIntent.putExtra("width", compressOptionsFragment.width);
                    fragmentIntent.putExtra("height", compressOptionsFragment.height);
                    compressOptionsFragment.startActivity(fragmentIntent);
                    // Finishes the fragment's hosting activity, not just the fragment.
                    compressOptionsFragment.getActivity().finish();
                    return;
                }
        }
    }
}
