// Stand-in for Google Mobile Ads (not served here): LoadAdError (b = message).
package p3;

public class j_2 {
    public String b;
}
