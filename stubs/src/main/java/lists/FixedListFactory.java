// Stand-in for ExoPlayer 2.19 (not served here): Guava's ImmutableList.of, for the player's item list.
package lists;

public final class FixedListFactory {
    private FixedListFactory() {
    }

    public static FixedList of(Object... items) {
        return new FixedList(items.clone());
    }
}
