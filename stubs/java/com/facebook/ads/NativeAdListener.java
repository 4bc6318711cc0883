// Stand-in for the ads SDK's NativeAdListener (not rebuilt; nothing is ever served).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
