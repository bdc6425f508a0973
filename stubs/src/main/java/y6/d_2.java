// Stand-in for a kotlinx-coroutines dispatcher (not served; nothing in the app reaches it).
package y6;

public final class d_2 {
}
