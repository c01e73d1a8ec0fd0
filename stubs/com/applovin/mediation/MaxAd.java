// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): an ad.
package com.applovin.mediation;

/**
 * Has no methods, unlike the SDK's MaxAd, which gives its ad unit id.
 */
public interface MaxAd {
}
