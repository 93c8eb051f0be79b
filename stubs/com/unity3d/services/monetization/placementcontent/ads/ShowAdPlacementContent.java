// Stand-in for the video network's show-ad content: show reports start and finish (FINISHED) from the main looper.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds$FinishState;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    /** How many videos were shown in total. */
    public static int shows;

    public ShowAdPlacementContent(String placementId) {
        super(placementId, "SHOW_AD");
    }

    /**
     * Always ends FINISHED here, never SKIPPED or ERROR.
     */
    public void show(Activity activity, ShowAdListenerAdapter listener) {
        shows++;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onAdStarted(placementId));
        main.post(() -> listener.onAdFinished(placementId, UnityAds$FinishState.FINISHED));
    }
}
