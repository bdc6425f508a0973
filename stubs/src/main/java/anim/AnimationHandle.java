// Stand-in for a library callback that ends a running animator (internal, not served).
package anim;

public interface AnimationHandle {
    void endAnimation();
}
