// Stand-in for dynamicanimation's AnimationCallbackDispatcher (`handler` the AnimationHandler it
// belongs to). Nothing in the app reaches it.
package tasks;

public final class FrameRunnable {
    public final Object handler;

    public FrameRunnable(Object handler, int kind) {
        this.handler = handler;
    }
}
