package com.quavidex.skinconfig;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Wrapper around the static IronSource SDK for one activity's banner and interstitial.
 */
public class IronAds {
    private final AppCompatActivity mActivity;
    IronSourceBannerLayout banner;
    /**
     * Each new instance calls IronSource.init again with MyApp.IronAppkey.
     */
    public IronAds(AppCompatActivity activity)
    {
        mActivity=activity;
        IronSource.init(mActivity,MyApp.IronAppkey);
    }
    /**
     * Standard-size banner variant, and unlike showMedium it releases the banner once its screen
     * is dismissed.
     */
    public void showBanner(RelativeLayout adContainer){

        // Overwrites the field, so destroyBanner only reaches the most recently created banner.
        banner = IronSource.createBanner(mActivity, ISBannerSize.BANNER);
        // The listener is attached before loadBanner so the load result reaches it.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // called after a banner ad has been successfully loaded
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // called after a banner has attempted to load an ad but failed.
                Log.d("ads","9wadt abro");
                // Load callbacks can arrive off the UI thread, and views may only be changed on
                // it.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
                // called after a banner has been clicked.
            }

            @Override
            public void onBannerAdScreenPresented() {
                // called after a banner has been shown on the screen.
            }

            @Override
            public void onBannerAdScreenDismissed() {
                // called after a banner ad has been dismissed.
                destroyBanner();
            }

            @Override
            public void onBannerAdLeftApplication() {
                // called after a user click has opened another app
                // and the focus has been given away from the current
                // application,
                // for example, when pressing on a banner and getting
                // into the Google Play Store.
            }
        });
        IronSource.loadBanner(banner);


        // Added at once and not after loading, so the container holds the banner while the load
        // runs.
        adContainer.addView(banner);

    }
    /**
     * Same flow as showBanner with the larger RECTANGLE size.
     */
    public void showMedium(RelativeLayout adContainer){

        banner = IronSource.createBanner(mActivity, ISBannerSize.RECTANGLE);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

                // called after a banner ad has been successfully loaded
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("ads","9wadt abro");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                    }
                });
                // called after a banner has attempted to load an ad but failed.
            }

            @Override
            public void onBannerAdClicked() {
                // called after a banner has been clicked.
            }

            @Override
            public void onBannerAdScreenPresented() {
                // called after a banner has been shown on the screen.
            }

            @Override
            public void onBannerAdScreenDismissed() {
                // called after a banner ad has been dismissed.
            }

            @Override
            public void onBannerAdLeftApplication() {
                // called after a user click has opened another app
                // and the focus has been given away from the current
                // application,
                // for example, when pressing on a banner and getting
                // into the Google Play Store.
            }
        });
        IronSource.loadBanner(banner);


        adContainer.addView(banner);

    }
    public void destroyBanner()
    {
        // Guards against calls made before any banner was created.
        if (banner!=null) {
            IronSource.destroyBanner(banner);
        }
    }
    public void loadInter(){
        IronSource.loadInterstitial();
    }



    /**
     * Calls adFinished once, after the ad closes or fails to show, or right away when nothing is
     * ready.
     */
    public void showInter(AdFinished adFinished){


        // The SDK keeps one interstitial listener, so each call replaces the callback from the
        // previous call.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // called after an interstitial has been loaded
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // called after an interstitial has attempted to load an ad but failed.
            }

            @Override
            public void onInterstitialAdOpened() {
                // called after an interstitial has been opened.
            }

            @Override
            public void onInterstitialAdClosed() {
                // called after an interstitial has been closed.
                IronSource.loadInterstitial();
                // The next interstitial is requested first, so a later showInter can find one
                // ready.
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                // called after an interstitial has been displayed on the screen.
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // called after an interstitial has attempted to display an ad but failed.
                adFinished.onAdFinished();
            }

            @Override
            public void onInterstitialAdClicked() {
                // called after an interstitial has been clicked.
            }
        });
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            // No ad is ready, so the caller continues straight away without waiting.
            adFinished.onAdFinished();
        }
    }

    /**
     * Callback for work to run after the interstitial step, such as finishing the activity.
     */
    public interface AdFinished {

        void onAdFinished();

    }

}
