/*
 * Makes at most one banner source visible, trying the first banner view, then the Unity view, then
 * the helper, and then asks the container to lay out again.
 */
package com.privanex.mosquito;

import android.view.View;

final class ShowViewsRunnable implements Runnable {
   private MainActivity activity;

   ShowViewsRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      // Consent modes below 3 always pass, mode 3 needs bannerForChildren, and higher modes show
      // nothing from this view or the helper. The Unity view needs a mode below 3.
      if(this.activity.bannerAdView != null && this.activity.adMobLoaded && (this.activity.consentMode < 3 || this.activity.consentMode == 3 && this.activity.bannerForChildren)) {
         this.activity.bannerAdView.setVisibility(View.VISIBLE);
      } else if(this.activity.unityBannerView != null && this.activity.unityBannerLoaded && this.activity.consentMode < 3) {
         this.activity.unityBannerView.setVisibility(View.VISIBLE);
      } else if(this.activity.bannerHelper != null && this.activity.bannerHelper.adLoaded && (this.activity.consentMode < 3 || this.activity.consentMode == 3 && this.activity.bannerForChildren)) {
         this.activity.bannerHelper.showBanner();
      }

      if(this.activity.adContainer != null) {
         this.activity.adContainer.requestLayout();
      }

   }
}
