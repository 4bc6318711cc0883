// Stand-in for the ads SDK's AdError (not rebuilt; nothing is ever served): why no ad came.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
