// Stand-in for the ads SDK's AdSettings (not rebuilt): test devices are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
