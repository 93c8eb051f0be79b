package com.privanex.mosquito;

final class HideViewsRunnable implements Runnable {
   private MainActivity activity;

   HideViewsRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      // Visibility 4 is INVISIBLE, which keeps the layout space. Each view may still be null
      // before its ad loads.
      if(this.activity.bannerAdView != null) {
         this.activity.bannerAdView.setVisibility(4);
      }

      if(this.activity.unityBannerView != null) {
         this.activity.unityBannerView.setVisibility(4);
      }

      if(this.activity.adContainer != null) {
         this.activity.adContainer.requestLayout();
      }

      if(this.activity.bannerHelper != null) {
         this.activity.bannerHelper.hideBanner();
      }

   }
}
