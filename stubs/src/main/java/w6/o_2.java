// Stand-in for kotlinx-coroutines' main dispatcher holder (`a`). Not served; nothing in the app
// reaches it.
package w6;

public final class o_2 {
    public static final Object a = new Object();

    private o_2() {
    }
}
