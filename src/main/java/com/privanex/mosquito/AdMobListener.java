/*
 * Overrides the two callbacks a() and a(int) for the activity. The first marks the AdMob banner as
 * loaded and calls postUiTask; the second marks it not loaded and falls back to other banner
 * sources.
 */
package com.privanex.mosquito;

import com.google.android.gms.ads.a_2;

final class AdMobListener extends a_2 {
   private MainActivity activity;

   AdMobListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void a() {
      super.a();
      this.activity.adMobLoaded = true;
      MainActivity.postUiTask(this.activity);
   }

   @Override
   public final void a(int errorCode) {
      this.activity.adMobLoaded = false;
      // Below consent mode 3 the Unity banner is also requested. If the helper does not exist yet,
      // the request is recorded in bannerRequested.
      if(this.activity.consentMode < 3) {
         this.activity.loadUnityBanner();
      }

      if(this.activity.bannerHelper != null) {
         this.activity.bannerHelper.loadBanner();
      } else {
         this.activity.bannerRequested = true;
      }
   }
}
