// Stand-in for Facebook Audience Network (not served here): initialisation accepts and does
// nothing else. Only the member that MainActivity calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
