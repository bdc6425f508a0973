// Stand-in for kotlinx-coroutines' CoroutineScope(context) (`a`) and async (`b`). Not served;
// nothing in the app reaches it. The block is kept as the deferred value, never run.
package r6;

public final class w_2 {
    private w_2() {
    }

    public static Object a(Object context) {
        return context;
    }

    public static Object b(Object scope, Object block) {
        return block;
    }
}
