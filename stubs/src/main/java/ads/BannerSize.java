// Stand-in for Google Mobile Ads (not served here): AdSize as the picker names it (INVALID = the invalid size).
package ads;

public class BannerSize {
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
