// Stand-in for the AppLovin MAX SDK (not served here), a network with no ad to give:
// initialisation accepts, banner and interstitial loads report failure on the main thread, no
// interstitial is ever ready and a show reports failure. Only the members that ApplovinAds calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
