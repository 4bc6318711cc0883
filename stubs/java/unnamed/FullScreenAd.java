// Stand-in for the full-screen (interstitial) ad (not rebuilt): nothing loads, nothing is shown.
package unnamed;

import android.content.Context;

public class FullScreenAd {
    public final Delegate ad = new Delegate();

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing. */
    public void loadAd(AdRequestSpec request) {
    }

    public void setAdListener(AdEventListener listener) {
    }

    public static class Delegate {
        public boolean isAdLoaded() {
            return false;
        }

        /** Shows nothing. */
        public void showAd() {
        }
    }
}
