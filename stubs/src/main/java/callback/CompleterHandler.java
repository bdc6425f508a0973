// Stand-in for a library internal: the work a CallbackToFutureAdapter.Resolver hands its completer
// to (nothing in the app reaches it).
package callback;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public interface CompleterHandler {
    Object handle(Completer completer);
}
