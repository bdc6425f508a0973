// Stand-in for the measurement SDK's enum-ordinal helper (level 1..5 -> ordinal 0..4). Firebase/
// measurement is not served.
package enums;

public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int level) {
        return level - 1;
    }
}
