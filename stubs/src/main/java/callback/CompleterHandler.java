// Stand-in for the work that CallbackToFutureAdapter hands a completer to (androidx
// concurrent-futures, not on the class path).
package callback;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public interface CompleterHandler {
    Object handle(Completer completer);
}
