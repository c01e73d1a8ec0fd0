// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): why a load or show failed.
package com.applovin.mediation;

/**
 * Has no getCode or getMessage, which the SDK's MaxError has.
 */
public interface MaxError {
}
