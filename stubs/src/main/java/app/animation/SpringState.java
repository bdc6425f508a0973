// Stand-in for dynamicanimation's SpringAnimation state as the frame callback drives it (value,
// velocity, spring, pending target, timing flags, end listeners; notifyUpdate reports a value, to
// no update listeners here).
// Nothing in the app reaches the spring internals.
package app.animation;

import java.util.ArrayList;

public class SpringState {
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean startValueIsSet;
    public boolean isAnimating;
    public boolean isRunning;
    public long lastUpdateTime;
    public SpringForce spring = new SpringForce();
    public final ArrayList endListeners = new ArrayList();

    public void notifyUpdate(float value) {
    }
}
