/*
 * When a Unity ad finishes, opens the options scene if the in-game loading scene is current and
 * the engine exists, then clears the pending-ad counter; ad starts are ignored.
 */
package com.privanex.mosquito;

import com.unity3d.ads.UnityAds$FinishState;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

final class UnityShowAdListener extends ShowAdListenerAdapter {
   private MainActivity activity;

   UnityShowAdListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onAdFinished(String placementId, UnityAds$FinishState finishState) {
      MainActivity.logMessage("onAdFinished");
      if(this.activity.currentSceneName.equals("loadingInGameScene") && this.activity.mEngine != null) {
         this.activity.openOptionsScene();
      }

      // The counter is cleared after the scene check, whatever the finish state.
      this.activity.adPending = 0;
   }

   @Override
   public final void onAdStarted(String placementId) {
   }
}
