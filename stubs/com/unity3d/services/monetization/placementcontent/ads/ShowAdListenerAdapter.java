// Stand-in for the video network's show listener adapter (empty callbacks to override).
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds$FinishState;

public class ShowAdListenerAdapter {
    public void onAdStarted(String placementId) {}

    public void onAdFinished(String placementId, UnityAds$FinishState finishState) {}
}
