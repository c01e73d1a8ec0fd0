// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): ad formats.
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * Only MREC is defined. The SDK also defines BANNER, INTERSTITIAL and others.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat();
}
