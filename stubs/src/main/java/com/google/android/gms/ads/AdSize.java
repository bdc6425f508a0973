// Stand-in for Google Mobile Ads (not served here): AdSize in dp (BANNER = the 320x50 banner, INVALID = the invalid size;
// adaptive = an anchored adaptive size).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
