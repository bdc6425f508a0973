// Stand-in for kotlinx-coroutines' Dispatchers (`a` the default dispatcher). Not served; nothing
// in the app reaches it.
package r6;

public final class E_2 {
    public static final y6.d_2 a = new y6.d_2();

    private E_2() {
    }
}
