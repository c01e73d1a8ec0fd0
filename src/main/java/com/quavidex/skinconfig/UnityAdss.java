/*
 * Wraps the Unity Ads SDK for the screens. Construction initializes the SDK, showBanner loads a
 * 320x50 banner into a given container, and showInter loads and then shows an interstitial.
 * showInter calls the caller's AdFinished when the ad completes, fails to show or fails to load,
 * so callers can put their reward and dismiss logic in that callback alone.
 */
package com.quavidex.skinconfig;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdss {
    private final AppCompatActivity mActivity;
    /**
     * The single callback that the screens pass to showInter in order to resume after the
     * interstitial.
     */
    public interface AdFinished{ void onAdFinished();
    }
    public UnityAdss(AppCompatActivity activity) {
        mActivity = activity;
        // Each instance initializes the SDK with MyApp.UnityGameID and test mode on. Both
        // initialization callbacks are empty, so the outcome is not acted on here.
        UnityAds.initialize(mActivity, MyApp.UnityGameID, true, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }
    public void showBanner(RelativeLayout adContainer) {
        // The banner is attached to adContainer only in onBannerLoaded; if loading fails, the
        // container is left as it was.
        BannerView bottomBanner = new BannerView(mActivity, MyApp.UnityBanner, new UnityBannerSize(320, 50));
        bottomBanner.setListener(new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                adContainer.addView(bannerAdView);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                super.onBannerFailedToLoad(bannerAdView, errorInfo);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
                super.onBannerClick(bannerAdView);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {
                super.onBannerLeftApplication(bannerAdView);
            }
        });
        bottomBanner.load();
    }

    /**
     * The interstitial is loaded on each call rather than ahead of time, so the delay before it
     * shows includes the load.
     */
    public void showInter(AdFinished adFinished) {
        IUnityAdsLoadListener unityAdsLoadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Showing happens only after a successful load, using the same MyApp.UnityInter
                // placement that was loaded.
                UnityAds.show(mActivity, MyApp.UnityInter, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        adFinished.onAdFinished();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        adFinished.onAdFinished();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                adFinished.onAdFinished();
            }
        };
        UnityAds.load(MyApp.UnityInter,unityAdsLoadListener);
    }
}
