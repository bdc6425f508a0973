// Stand-in for Play In-App Review's request runnables. Not served here. Kind 0 answers the review
// request with a ReviewInfo; kind 1 is the session's launch, which runs the given request.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReviewManager client = (ReviewManager) owner;
                ReviewManager.logger.log("requestInAppReview answered (%s)", client.packageName);
                source.setResult(new ReviewInfo(client.packageName));
                return;
            default:
                ((Runnable) next).run();
        }
    }
}
