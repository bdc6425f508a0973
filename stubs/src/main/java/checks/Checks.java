// Stand-in for ExoPlayer 2.19 (not served here): Assertions.checkState.
package checks;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
