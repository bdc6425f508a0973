// Stand-in for Play In-App Review's request runnables. Not served here. Kind 0 answers the review
// request with a ReviewInfo; kind 1 is the session's launch, which runs the given request.
package review;

import com.google.android.gms.tasks.TaskSource;
import com.google.android.play.core.review.ReviewClient;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, TaskSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReviewClient client = (ReviewClient) owner;
                ReviewClient.logger.log("requestInAppReview answered (%s)", client.packageName);
                source.setResult(new ReviewInfo(client.packageName));
                return;
            default:
                ((Runnable) next).run();
        }
    }
}
