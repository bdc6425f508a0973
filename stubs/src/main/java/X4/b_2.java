// Stand-in for a ListenableFuture over a coroutine result (kotlinx-coroutines-guava, not served;
// nothing in the app reaches it).
package X4;

public final class b_2 {
    public final Object deferred;

    public b_2(Object deferred) {
        this.deferred = deferred;
    }
}
