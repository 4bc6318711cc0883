// Stand-in for the ads SDK's banner AdView (not rebuilt): an empty view; loadAd serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Serves nothing, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Serves no ad: the listener set now, if any, gets onError at once. */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad was served (stand-in)"));
        }
    }
}
