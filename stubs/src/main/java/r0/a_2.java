// Stand-in for androidx.privacysandbox's GetTopicsRequest (not served; nothing in the app reaches
// it).
package r0;

public final class a_2 {
}
