// Stand-in for dynamicanimation's AnimationHandler frame-callback provider (choreographer, the
// frame callback and the runnable it runs). Nothing in the app reaches it.
package scheduling;

import android.view.Choreographer;

import app.animation.AnimationFrameCallback;

public final class FrameScheduler {
    public final Object runnable;
    public final Object choreographer;
    public final Object frameCallback;

    public FrameScheduler(Object runnable) {
        this.runnable = runnable;
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new AnimationFrameCallback(this);
    }
}
