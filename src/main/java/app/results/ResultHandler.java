/*
 * Logs the result code of each launcher result, tagged with the handler's kind.
 */
package app.results;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the picker's activity launchers (kind 28: the trimmer, kind 29: unused
 * launcher). The trimmer goes on to the options sheet itself, so the result is only logged.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // For a trimmer that finished with RESULT_OK, the line reads "28 result -1".
        Log.d("ResultHandler", kind + " result " + result.getResultCode());
    }
}
