// Stand-in for a library callable-like interface (`produce`). Nothing in the app reaches it.
package app.concurrent;

public interface Producer {
    Object produce();
}
