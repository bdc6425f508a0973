/*
 * Drives the two-step in-app review. A listener of kind 2 waits for the review request; on success
 * it launches the flow with the ReviewManager held in rateFlow.target and attaches a new listener
 * of kind 3 for the flow's end. That second listener only logs, and it gets the same activity and
 * rateFlow.
 */
package listeners;

import android.util.Log;

import com.dorneza.reduce.video.size.compressor.Activities.ResultActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import requests.RequestBuilder;

/**
 * Review flow steps. Kind 2: the review request finished; when granted, the review flow is launched
 * on the activity. Any other kind: the launched flow finished, and the screen goes on as before.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final ResultActivity activity;
    public final int kind;
    public final RequestBuilder rateFlow;

    public ReviewFlowListener(ResultActivity activity, int kind, RequestBuilder rateFlow) {
        this.activity = activity;
        this.kind = kind;
        this.rateFlow = rateFlow;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 2:
                if (task.isSuccessful()) {
                    // rateFlow.target must hold the ReviewManager that made the request; any other
                    // object fails this cast.
                    ReviewManager manager = (ReviewManager) rateFlow.target;
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new ReviewFlowListener(activity, 3, rateFlow));
                } else {
                    // When the request fails, its exception is logged and no flow is launched, so
                    // the user sees nothing.
                    Log.e("ReviewFlow", "review request failed", task.getException());
                }
                return;
            // Every kind except 2 lands here, including the 3 set above; the flow's outcome is
            // only logged.
            default:
                Log.d("ReviewFlow", "review flow finished");
        }
    }
}
