/*
 * Checks whether the current scene name appears in the activity's banner scene list. On the first
 * match it hides the interstitial and shows the banner; with no match nothing changes.
 */
package com.privanex.mosquito;

final class SceneCheckRunnable implements Runnable {
   private MainActivity activity;

   SceneCheckRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      for(int i = 0; i < this.activity.bannerScenes.size(); ++i) {
         if(this.activity.currentSceneName.equals(this.activity.bannerScenes.get(i))) {
            this.activity.hideInterstitialOnUi();
            this.activity.showBannerOnUi();
            return;
         }
      }

   }
}
