/*
 * Handles the close and apply taps on the size sheet. On apply, it reads the trimmed size text and
 * shows a toast if it is empty. It converts a KB value to megabytes, then opens the compress
 * progress screen with option_id 7 and the size as a string. Finally it finishes the host
 * activity.
 */
package app.compressor.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

import java.util.Objects;

public final class SizeConfirmListener implements View.OnClickListener {
    public final int mode;
    public final SizeFragment host;

    /**
     * Mode 0 only dismisses the host; any other mode validates the size and starts compression.
     */
    public SizeConfirmListener(SizeFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.host.dismiss();
                break;
            default:
                final SizeFragment sizeFragment = this.host;
                EditText editText = sizeFragment.binding.sizeInputLayout.getEditText();
                Objects.requireNonNull(editText);
                // Trimming means text made only of spaces counts as empty.
                String size = editText.getText().toString().trim();
                if (size.isEmpty()) {
                    Toast.makeText(sizeFragment.requireContext(), sizeFragment.getString(R.string.enter_size), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    try {
                        // unit is the host's field set by UnitToggleListener; only the exact
                        // string "KB" triggers conversion.
                        if (sizeFragment.unit.equals("KB")) {
                            // For example, 512 in KB becomes "0.5". In MB the text is passed as
                            // typed and is never parsed, so it is not checked to be a number.
                            size = String.valueOf(Double.parseDouble(size) / 1024.0d);
                        }
                        Log.d("size__", size);
                        // This runs only after any conversion succeeds, so a bad KB value leaves
                        // the sheet open.
                        sizeFragment.dismiss();
                        final Intent intent = new Intent(sizeFragment.requireActivity(), CompressProgressActivity.class);
                        intent.putExtra("type", sizeFragment.requireActivity().getIntent().getExtras().getString("type"));
                        intent.putExtra("option_id", 7);
                        intent.putExtra("size", size);
                        sizeFragment.startActivity(intent);
                        sizeFragment.requireActivity().finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }
}
