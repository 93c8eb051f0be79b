// Stand-in for the video network's banners: loadBanner answers onUnityBannerLoaded with a plain View from the main looper (error on no fill).
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    /** Test switch: loadBanner reports onUnityBannerError. */
    public static boolean noFill;
    public static IUnityBannerListener listener;
    public static BannerPosition position;

    public static void setBannerListener(IUnityBannerListener bannerListener) { listener = bannerListener; }

    public static void setBannerPosition(BannerPosition bannerPosition) { position = bannerPosition; }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (noFill) listener.onUnityBannerError("no fill");
            else listener.onUnityBannerLoaded(placementId, new View(activity));
        });
    }
}
