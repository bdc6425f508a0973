/*
 * Checks that a stored trim type is one of the four that TrimOptions allows and returns it
 * unchanged.
 */
package enums;

/** The trim type's ordinals as TrimOptions stores them. */
public final class EnumValues {
    private static final int TRIM_TYPE_COUNT = 4;

    private EnumValues() {
    }

    /** Returns the ordinal of a stored trim type; a value that names no trim type is refused. */
    public static int ordinal(int trimType) {
        // Only 0 through 3 pass: 2 returns 2, while 4 or -1 throws.
        if (trimType < 0 || trimType >= TRIM_TYPE_COUNT) {
            throw new IllegalArgumentException("No trim type with ordinal " + trimType);
        }
        return trimType;
    }
}
