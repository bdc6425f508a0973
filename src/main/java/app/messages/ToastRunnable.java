/*
 * Shows a missing-permission message as a short toast for a Fragment target.
 */
package app.messages;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorneza.reduce.video.size.compressor.R;

/**
 * Shows a toast on the main thread. Kind 9: the videos tab could not read the device's videos
 * because a media permission is missing.
 */
public final class ToastRunnable implements Runnable {
    public final Object target;

    /**
     * kind is not stored, and target must be a Fragment.
     */
    public ToastRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        Fragment fragment = (Fragment) target;
        // A detached fragment has no context, so the toast is skipped instead of failing.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.picker_permission_missing), Toast.LENGTH_SHORT).show();
        }
    }
}
