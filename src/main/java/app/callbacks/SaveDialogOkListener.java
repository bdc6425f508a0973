/*
 * Handles OK on the result screen's dialog by actionType. "save" resets the screen's copy counters
 * and starts copying from the first output path; anything else runs the screen's back handling.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;

import java.io.File;

import app.ads.AdHelper;

/**
 * The result screen's save/discard dialog OK button. "save" copies every output into the output
 * directory (Movies/VideoCompressor), then shows a loaded interstitial; any other action leaves as
 * back does, deleting the outputs and going home.
 */
public final class SaveDialogOkListener implements DialogInterface.OnClickListener {
    public final ResultActivity activity;
    public final String actionType;

    public SaveDialogOkListener(ResultActivity activity, String actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismissed first, so the dialog is gone on both paths.
        dialogInterface.dismiss();
        ResultActivity resultActivity = this.activity;
        // The comparison ignores case, so "SAVE" also saves.
        if (!this.actionType.equalsIgnoreCase("save")) {
            resultActivity.onBackPressed();
            return;
        }
        File outputFolder = new File(AdHelper.getOutputDirectory());
        if (!outputFolder.exists()) {
            // The directory is created, along with any missing parents, before the copy targets
            // it.
            outputFolder.mkdirs();
        }
        resultActivity.outputFolder = outputFolder;
        // currentIndex and failedCount start at 0, so the copy sequence begins with the first
        // entry of outputPaths. An empty outputPaths throws IndexOutOfBoundsException at get(0).
        resultActivity.currentIndex = 0;
        resultActivity.failedCount = 0;
        resultActivity.copyFileSequence(new File(resultActivity.outputPaths.get(0)), outputFolder);
        resultActivity.savedCount++;
        resultActivity.runOnUiThread(new ResultTask(resultActivity, 1));
    }
}
