// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): an interstitial that
// never loads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    static final MaxError NO_FILL = new MaxError() {
    };
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load reports a no-fill failure on the main thread, unlike AppLovin MAX, which fetches
     * an ad and can call onAdLoaded.
     */
    public void loadAd() {
        reportNoFill(adUnitId, listener);
    }

    static void reportNoFill(final String adUnitId, final MaxAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, NO_FILL);
                }
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(new MaxAd() {
            }, NO_FILL);
        }
    }
}
