// Stand-in for the banner ad sizes (not rebuilt): MEDIUM_RECTANGLE is the one size the app names.
package unnamed;

public class BannerAdSize {
    public static final BannerAdSize MEDIUM_RECTANGLE = new BannerAdSize();

    private BannerAdSize() {
    }
}
