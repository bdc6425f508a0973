// Stand-in for CallbackToFutureAdapter.Resolver (androidx concurrent-futures, not on the class
// path).
package futures;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
