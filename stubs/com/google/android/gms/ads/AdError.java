// Stand-in for Google Mobile Ads (see MobileAds): why a load or show failed.
package com.google.android.gms.ads;

/**
 * Lacks the library's getCode and getMessage.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
