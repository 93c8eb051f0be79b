// Stand-in for the video network: initialize makes placement "video" (SHOW_AD) ready from the main looper, or reports an error on no fill.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.UnityServices$UnityServicesError;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public final class UnityMonetization {
    /** Test switch: initialize reports onUnityServicesError and no placement gets ready. */
    public static boolean noFill;
    /** The ready "video" placement, null until initialize has answered. */
    public static ShowAdPlacementContent video;

    /**
     * gameId and testMode are ignored here; the real SDK initializes with that game id.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onUnityServicesError(UnityServices$UnityServicesError.INIT_SANITY_CHECK_FAIL, "no fill");
                return;
            }
            video = new ShowAdPlacementContent("video");
            listener.onPlacementContentReady("video", video);
        });
    }

    public static boolean isReady(String placementId) {
        return getPlacementContent(placementId) != null;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return video != null && video.placementId.equals(placementId) ? video : null;
    }
}
