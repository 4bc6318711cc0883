/*
 * Holds process-wide static state shared across screens: bitmaps passed between steps, the last
 * tapped list entry, item lists, ad unit identifiers and a sticker resource table. The fields are
 * plain public statics, so the last writer wins, and a reader sees null until some code assigns a
 * value. initInterstitial builds the single shared full-screen ad, requests it at once and
 * requests it again after each close, so a loaded ad can be ready for the next show.
 * isNetworkAvailable is a standalone connectivity check that needs no other state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import java.util.ArrayList;

public final class AdConfig {

    /**
     * These bitmaps are static, so they stay referenced, and in memory, until some code sets them
     * back to null.
     */
    public static Bitmap previewBitmap = null;
    public static Bitmap backgroundBitmap = null;
    public static Bitmap thumbnailBitmap = null;
    public static Bitmap overlayBitmap = null;
    public static Bitmap cachedImage = null;

    /**
     * AppListAdapter's click handler writes these three just before it starts DirectTOPlayStore,
     * so they already hold the tapped row's image URL, title and link when that screen starts.
     */
    public static String selectedImageUrl;
    public static String selectedTitle;
    public static String selectedLink;
    public static String serviceUrl = "http://www.service.example/services/list.php";
    public static Uri shareUri;

    public static String siteUrl = "https://developer.example/";
    public static String sharedImagePath = null;
    public static String modeExtraKey;
    public static String extraLinkTwo;

    /**
     * Both lists start empty and are shared by reference, so any holder of a list sees items added
     * to it later.
     */
    public static ArrayList<AppItem> imageItems = new ArrayList<>();
    public static ArrayList<AppItem> appItems = new ArrayList<>();

    // ADMOB CODES
    public static String adMobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String adMobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Null until initInterstitial runs, and each call to it replaces the instance with a new one.
     */
    public static FullScreenAd interstitialAd;

    // FACEBOOK CODES
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_ID";

    public static String stickerTarget = "over";

    /**
     * Fifty drawable ids in display order, which is not numeric order: for example sticker_13 is
     * third and sticker_03 is eleventh.
     */
    public static Integer[] thumbnailResIds = {
            R.drawable.sticker_01, R.drawable.sticker_02, R.drawable.sticker_13, R.drawable.sticker_24,
            R.drawable.sticker_35, R.drawable.sticker_46, R.drawable.sticker_47, R.drawable.sticker_48,
            R.drawable.sticker_49, R.drawable.sticker_50, R.drawable.sticker_03, R.drawable.sticker_04,
            R.drawable.sticker_05, R.drawable.sticker_06, R.drawable.sticker_07, R.drawable.sticker_08,
            R.drawable.sticker_09, R.drawable.sticker_10, R.drawable.sticker_11, R.drawable.sticker_12,
            R.drawable.sticker_14, R.drawable.sticker_15, R.drawable.sticker_16, R.drawable.sticker_17,
            R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20, R.drawable.sticker_21,
            R.drawable.sticker_22, R.drawable.sticker_23, R.drawable.sticker_25, R.drawable.sticker_26,
            R.drawable.sticker_27, R.drawable.sticker_28, R.drawable.sticker_29, R.drawable.sticker_30,
            R.drawable.sticker_31, R.drawable.sticker_32, R.drawable.sticker_33, R.drawable.sticker_34,
            R.drawable.sticker_36, R.drawable.sticker_37, R.drawable.sticker_38, R.drawable.sticker_39,
            R.drawable.sticker_40, R.drawable.sticker_41, R.drawable.sticker_42, R.drawable.sticker_43,
            R.drawable.sticker_44, R.drawable.sticker_45
    };

    public static void initInterstitial(Context context, String adId) {
        interstitialAd = new FullScreenAd(context);
        interstitialAd.setAdUnitId(adId);

        interstitialAd.loadAd(new AdRequestSpec.Builder().build());

        // load the next ad as soon as the current one is closed
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Reads the static field rather than a captured local, so if initInterstitial has
                // been called again since, the newer ad is the one that gets reloaded.
                interstitialAd.loadAd(new AdRequestSpec.Builder().build());
            }
        });
    }

    /**
     * Returns false when there is no active network or when that network is not connected, and
     * true only when both checks pass.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
