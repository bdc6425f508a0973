/*
 * Handles the apply tap on the resolution sheet. It copies the two field texts into the owning
 * ResolutionFragment's width and height strings. If either is empty it shows a toast and keeps the
 * sheet open; otherwise it hands both strings to the compress progress screen.
 */
package app.compressor.ui;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorneza.reduce.video.size.compressor.Activities.CompressProgressActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EditText heightInput;
    public final ResolutionFragment owner;
    public final EditText widthInput;

    public ConfirmClickListener(ResolutionFragment owner, EditText widthInput, EditText heightInput) {
        this.owner = owner;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
    }

    @Override
    public final void onClick(View view) {
        EditText heightField = this.heightInput;
        ResolutionFragment resolutionFragment = this.owner;
        // The strings are stored on the fragment before the check, so they also keep values that
        // are then rejected.
        resolutionFragment.width = this.widthInput.getText().toString();
        resolutionFragment.height = heightField.getText().toString();
        // Only emptiness is checked here; any non-empty text, including "0", is forwarded exactly
        // as typed.
        if (resolutionFragment.width.isEmpty() || resolutionFragment.height.isEmpty()) {
            Toast.makeText(resolutionFragment.requireContext(), resolutionFragment.getString(R.string.enter_width_height), Toast.LENGTH_SHORT).show();
            return;
        }
        // dismiss() runs before launching; the progress screen gets option_id 6 with width and height as
        // strings, and the host activity finishes so back does not return here.
        resolutionFragment.dismiss();
        final Intent intent = new Intent(resolutionFragment.requireActivity(), CompressProgressActivity.class);
        // Requires the host activity to have been started with extras; the type value is copied
        // through unchanged.
        intent.putExtra("type", resolutionFragment.requireActivity().getIntent().getExtras().getString("type"));
        intent.putExtra("option_id", 6);
        intent.putExtra("width", resolutionFragment.width);
        intent.putExtra("height", resolutionFragment.height);
        resolutionFragment.startActivity(intent);
        resolutionFragment.requireActivity().finish();
    }
}
