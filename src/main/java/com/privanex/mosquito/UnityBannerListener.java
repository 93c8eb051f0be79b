/*
 * Logs every Unity banner event and tracks whether a Unity banner is available. On load it sets
 * the flag and, while no view is held, adopts the delivered view: the view is added hidden at the
 * top center of the ad container and postUiTask is called.
 */
package com.privanex.mosquito;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.banners.IUnityBannerListener;

final class UnityBannerListener implements IUnityBannerListener {
   private MainActivity activity;

   UnityBannerListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onUnityBannerClick(String placementId) {
      MainActivity.logMessage("onUnityBannerClick");
   }

   @Override
   public final void onUnityBannerError(String errorMessage) {
      MainActivity.logMessage("onUnityBannerError " + errorMessage);
      // Only the flag is cleared; a view already adopted stays in the container.
      this.activity.unityBannerLoaded = false;
   }

   @Override
   public final void onUnityBannerHide(String placementId) {
      MainActivity.logMessage("onUnityBannerHide");
   }

   @Override
   public final void onUnityBannerLoaded(String placementId, View bannerView) {
      MainActivity.logMessage("onUnityBannerLoaded");
      this.activity.unityBannerLoaded = true;
      // While a view is held, later loads only set the flag and add no second child.
      if(this.activity.unityBannerView == null) {
         this.activity.unityBannerView = bannerView;
         // The view is added hidden; ShowViewsRunnable makes it visible only when its Unity
         // conditions hold.
         this.activity.unityBannerView.setVisibility(View.INVISIBLE);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
         this.activity.adContainer.addView(this.activity.unityBannerView, params);
         MainActivity.postUiTask(this.activity);
      }

   }

   @Override
   public final void onUnityBannerShow(String placementId) {
      MainActivity.logMessage("onUnityBannerShow");
   }

   @Override
   public final void onUnityBannerUnloaded(String placementId) {
      MainActivity.logMessage("onUnityBannerUnloaded");
   }
}
