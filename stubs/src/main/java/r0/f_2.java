// Stand-in for androidx.privacysandbox's TopicsManager (not served; nothing in the app reaches it).
package r0;

public abstract class f_2 {
}
