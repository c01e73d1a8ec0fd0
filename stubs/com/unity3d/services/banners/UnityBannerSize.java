// Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): a banner's size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are discarded in this stub.
     */
    public UnityBannerSize(int width, int height) {
    }
}
