/*
 * Shows Google Mobile Ads banners and one interstitial for a single activity. Both banner methods
 * go through one private builder, which adds an AdView to the caller's container and empties that
 * container if loading fails. loadInter fills mInterstitialAd, and showInter reads it, clears it
 * once shown, and calls loadInter again after the ad is dismissed or fails to show. An ad can only
 * appear if loadInter has run and finished before the first showInter.
 */
package com.quavidex.skinconfig;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Wrapper around Google Mobile Ads for one activity's banner and interstitial, with the unit ids
 * in MyApp.
 */
public class AdmobAds {
    private final AppCompatActivity mActivity;
    InterstitialAd mInterstitialAd;

    public AdmobAds(AppCompatActivity activity) {
        mActivity = activity;
        // Runs on every construction, before this instance makes any banner or interstitial
        // request.
        MobileAds.initialize(mActivity);
    }

    public void showBanner(RelativeLayout adContainer) {
        showBanner(adContainer, AdSize.BANNER, MyApp.BannerAdmob);
    }

    public void showBannerMedium(RelativeLayout adContainer) {
        showBanner(adContainer, AdSize.MEDIUM_RECTANGLE, MyApp.BannerAdmobForMedium);
    }

    /**
     * Both public banner methods land here and differ only in size and unit id. The view is added
     * before loadAd, so the container holds an empty AdView until the ad arrives.
     */
    private void showBanner(RelativeLayout adContainer, AdSize adSize, String adUnitId) {
        AdView adView = new AdView(mActivity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears every child of adContainer, not just this AdView; MenuTest expects the
                // container to be empty after a failed load.
                adContainer.removeAllViews();
            }
        });
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInter() {
        InterstitialAd.load(mActivity, MyApp.InterstitialAdmob, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Kept until showInter uses it; a later successful load replaces it.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With nothing loaded, showInter falls through and calls adFinished at once.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Calls adFinished once, after the ad is dismissed or fails to show, or right away when none
     * is loaded.
     */
    public void showInter(AdFinished adFinished) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next load starts before control goes back to the caller, so a later
                    // showInter may find an ad ready.
                    loadInter();
                    adFinished.onAdFinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    loadInter();
                    adFinished.onAdFinished();
                }
            });
            mInterstitialAd.show(mActivity);
            // An interstitial shows once; the next one comes from loadInter.
            mInterstitialAd = null;
        } else {
            adFinished.onAdFinished();
        }
    }

    public interface AdFinished {
        void onAdFinished();
    }
}
