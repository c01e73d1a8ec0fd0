// Stand-in for Google Mobile Ads (not served here), a network with no ad to give: initialisation
// accepts, banner and interstitial loads report failure on the main thread. Only the members that
// AdmobAds calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
