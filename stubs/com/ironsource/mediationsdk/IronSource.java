// Stand-in for the IronSource SDK (not served here), a network with no ad to give: init accepts,
// banner and interstitial loads report failure on the main thread, no interstitial is ever ready
// and a show reports failure. Only the members that IronAds calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static final int NO_FILL = 509;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (banner.listener != null) {
                    banner.listener.onBannerAdLoadFailed(new IronSourceError(NO_FILL, "No ads to show"));
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        // Only detaches the view. The banner keeps its listener, so a later loadBanner on it still
        // reports, whereas the library destroys the banner.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(NO_FILL, "No ads to show"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(String placementName) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(NO_FILL, "No ads to show"));
        }
    }
}
