/*
 * Hides both banner views and the helper banner, whichever of them exist, and then asks the ad
 * container to lay out again.
 */
package com.privanex.mosquito;

import android.view.View;

final class HideViewsRunnable implements Runnable {
   private MainActivity activity;

   HideViewsRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      // INVISIBLE keeps the layout space. Each view may still be null
      // before its ad loads.
      if(this.activity.bannerAdView != null) {
         this.activity.bannerAdView.setVisibility(View.INVISIBLE);
      }

      if(this.activity.unityBannerView != null) {
         this.activity.unityBannerView.setVisibility(View.INVISIBLE);
      }

      // requestLayout makes the container measure again after its children's visibility changed.
      if(this.activity.adContainer != null) {
         this.activity.adContainer.requestLayout();
      }

      if(this.activity.bannerHelper != null) {
         this.activity.bannerHelper.hideBanner();
      }

   }
}
