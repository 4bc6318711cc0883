// Stand-in for the ads SDK's AdSize (not rebuilt): the one banner size the app names.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
