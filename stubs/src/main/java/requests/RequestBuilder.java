// Stand-in for Play Core pieces: the ReviewManager holder, and (kind 9) the listener that drops a
// finished task from its session's pending list. Play In-App Review is not served here.
package requests;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import service.ServiceSession;

public final class RequestBuilder implements OnCompleteListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public RequestBuilder(Object target) {
        this(target, 0, null);
    }

    public RequestBuilder(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 9) {
            ServiceSession session = (ServiceSession) target;
            synchronized (session.lock) {
                session.pendingTasks.remove(extra);
            }
        }
    }
}
