// Stand-in for dynamicanimation's DynamicAnimation.MassState (value and velocity of one step).
// Nothing in the app reaches the spring internals.
package app.animation;

public final class MassState {
    public float value;
    public float velocity;
}
