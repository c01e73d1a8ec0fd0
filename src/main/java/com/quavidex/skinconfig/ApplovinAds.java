/*
 * Shows AppLovin MAX banners and an interstitial for a single activity, with the same public
 * methods as AdmobAds. The two public banner methods build a MaxAdView, standard or MREC, and pass
 * it to a private method that attaches a listener, adds the view and loads it. loadInter creates a
 * new MaxInterstitialAd on each call and stores it in interstitialAd. showInter shows that ad only
 * when it is ready and loads the same object again after it is hidden or fails to display.
 */
package com.quavidex.skinconfig;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Wrapper around AppLovin MAX for one activity's banner and interstitial, with the unit ids in
 * MyApp.
 */
public class ApplovinAds {
    private final AppCompatActivity mActivity;
    MaxInterstitialAd interstitialAd;

    public ApplovinAds(AppCompatActivity activity) {
        mActivity = activity;
        // Runs on every construction, before this instance loads any banner or interstitial.
        AppLovinSdk.initializeSdk(mActivity);
    }

    public void showBanner(RelativeLayout adContainer) {
        // The two-argument constructor gives the standard banner; the medium banner passes
        // MaxAdFormat.MREC explicitly.
        showBanner(adContainer, new MaxAdView(MyApp.ApplovinBanner, mActivity));
    }

    public void showBannerMedium(RelativeLayout adContainer) {
        showBanner(adContainer, new MaxAdView(MyApp.ApplovinMedium, MaxAdFormat.MREC, mActivity));
    }

    private void showBanner(RelativeLayout adContainer, MaxAdView adView) {
        // Only onAdLoadFailed does anything; the other callbacks are empty but required by the
        // interface.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Removes every child of the container, not only this banner.
                adContainer.removeAllViews();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        adContainer.addView(adView);
        adView.loadAd();
    }

    public void loadInter() {
        // Each call replaces the previous object. Its listener is only set in showInter, so the
        // result of this first load is not observed.
        interstitialAd = new MaxInterstitialAd(MyApp.ApplovinInter, mActivity);
        interstitialAd.loadAd();
    }

    /**
     * Calls adFinished once, after the ad is hidden or fails to show, or right away when none is
     * ready.
     */
    public void showInter(AdFinished adFinished) {
        // The field is null when loadInter never ran, and isReady is false while a load is running
        // or after it failed; in both cases the caller still gets its callback.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Reloads whatever object the field holds at this moment; this listener stays
                    // attached to it.
                    interstitialAd.loadAd();
                    adFinished.onAdFinished();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                // A failed reload is ignored here; isReady stays false, so the next showInter
                // takes the immediate-callback branch.
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    interstitialAd.loadAd();
                    adFinished.onAdFinished();
                }
            });
            interstitialAd.showAd();
        } else {
            adFinished.onAdFinished();
        }
    }

    public interface AdFinished {
        void onAdFinished();
    }
}
