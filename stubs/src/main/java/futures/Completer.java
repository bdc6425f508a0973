// Stand-in for CallbackToFutureAdapter.Completer (androidx concurrent-futures, not on the class
// path).
package futures;

public class Completer {
    public Object result;
    public boolean set;

    public boolean set(Object value) {
        if (set) {
            return false;
        }
        result = value;
        set = true;
        return true;
    }
}
