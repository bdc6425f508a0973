// Stand-in for kotlinx-coroutines-guava's asListenableFuture (not served; nothing in the app
// reaches it).
package l5;

public final class l0_2 {
    private l0_2() {
    }

    public static X4.b_2 a(Object deferred) {
        return new X4.b_2(deferred);
    }
}
