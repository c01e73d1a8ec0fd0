// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): a banner view whose load reports
// failure to its listener on the main thread.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    private Listener listener;

    /**
     * placementId and size are ignored here; Unity Ads uses them for the banner it requests.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Always reports a failure; Unity Ads would fetch and display a banner.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo("No ads to show"));
                }
            }
        });
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        public void onBannerClick(BannerView bannerAdView) {
        }

        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }
}
