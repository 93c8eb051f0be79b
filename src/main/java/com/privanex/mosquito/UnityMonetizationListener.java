/*
 * Handles Unity monetization events. When any placement becomes ready, it marks Unity ads ready
 * and loads a Unity banner if one is pending. For the three listed placement ids it keeps the
 * content when it is non-promo show-ad content. State changes and service errors are only logged.
 */
package com.privanex.mosquito;

import com.unity3d.services.UnityServices$UnityServicesError;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization$PlacementContentState;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

final class UnityMonetizationListener implements IUnityMonetizationListener {
   private MainActivity activity;

   UnityMonetizationListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onPlacementContentReady(String placementId, PlacementContent content) {
      try {
         // Any exception here is swallowed, so a failure in loadUnityBanner also skips storing the
         // content.
         MainActivity.logMessage("onPlacementContentReady " + placementId);
         this.activity.unityAdsReady = true;
         if(this.activity.bannerPending) {
            this.activity.loadUnityBanner();
         }

         // Other placement ids, and content of other kinds for these ids, leave
         // unityPlacementContent as it was.
         switch(placementId) {
         case "video":
         case "singlePlacement":
         case "mixedPlacement":
            // Promo content is rejected before the show-ad type check, so only non-promo show-ad
            // content is stored.
            if(!(content instanceof PromoAdPlacementContent) && content instanceof ShowAdPlacementContent) {
               this.activity.unityPlacementContent = (ShowAdPlacementContent)content;
               return;
            }
         }
      } catch (Exception e) {
      }
   }

   @Override
   public final void onPlacementContentStateChange(String placementId, PlacementContent content, UnityMonetization$PlacementContentState state, UnityMonetization$PlacementContentState otherState) {
      MainActivity.logMessage("onPlacementContentStateChange " + placementId + " " + state.toString());
   }

   @Override
   public final void onUnityServicesError(UnityServices$UnityServicesError error, String errorMessage) {
      MainActivity.logMessage("UnityServicesError " + errorMessage);
   }
}
