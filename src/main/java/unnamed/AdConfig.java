package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Static state shared by all screens for the life of the process: the current bitmaps, the
 * selected app entry, ad unit ids and the fetched lists.
 */
public final class AdConfig {

    public static Bitmap previewBitmap = null;
    public static Bitmap backgroundBitmap = null;
    public static Bitmap thumbnailBitmap = null;
    public static Bitmap overlayBitmap = null;
    public static Bitmap cachedImage = null;

    public static String selectedImageUrl;
    public static String selectedTitle;
    public static String selectedLink;
    public static String serviceUrl = "http://www.service.example/services/list.php";
    public static Uri shareUri;

    public static String siteUrl = "https://developer.example/";
    public static String privacyUrl = null;
    public static String extraLinkOne;
    public static String extraLinkTwo;

    /**
     * Both lists start empty, never null.
     */
    public static ArrayList<AppItem> imageItems = new ArrayList<>();
    public static ArrayList<AppItem> appItems = new ArrayList<>();

    // ADMOB CODES
    public static String adMobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Stays null until initInterstitial runs.
     */
    public static FullScreenAd interstitialAd;

    // FACEBOOK CODES
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_ID";

    public static String overText = "over";

    /**
     * Drawable resource ids for the thumbnails. They are kept in the order listed here, not sorted
     * by id.
     */
    public static Integer[] thumbnailResIds = {
            2131165488, 2131165489, 2131165500, 2131165511, 2131165522, 2131165533, 2131165534,
            2131165535, 2131165536, 2131165537, 2131165490, 2131165491, 2131165492, 2131165493, 2131165494, 2131165495,
            2131165496, 2131165497, 2131165498, 2131165499, 2131165501, 2131165502, 2131165503, 2131165504, 2131165505,
            2131165506, 2131165507, 2131165508, 2131165509, 2131165510, 2131165512, 2131165513, 2131165514, 2131165515,
            2131165516, 2131165517, 2131165518, 2131165519, 2131165520, 2131165521, 2131165523, 2131165524, 2131165525,
            2131165526, 2131165527, 2131165528, 2131165529, 2131165530, 2131165531, 2131165532
    };

    /**
     * Each call builds a new interstitial, replacing any earlier one, and starts loading at once.
     * The close listener is attached after the first load request.
     */
    public static void initInterstitial(Context context, String adId) {
        interstitialAd = new FullScreenAd(context);
        interstitialAd.setAdUnitId(adId);

        interstitialAd.loadAd(new AdRequestSpec.Builder().build());

        // load the next ad as soon as the current one is closed
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequestSpec.Builder().build());
            }
        });
    }

    /**
     * Returns false when there is no active network or it is not connected. getActiveNetworkInfo
     * needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
