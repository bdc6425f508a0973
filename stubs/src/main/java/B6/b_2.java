// Stand-in for the Facebook mediation adapter's extras (not served here): i = the native banner flag.
package B6;

public final class b_2 {
    public static boolean i;
}
