// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): Assertions.checkNotNull.
package support;

public final class Assertions {
    private Assertions() {
    }

    public static Object assertNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
