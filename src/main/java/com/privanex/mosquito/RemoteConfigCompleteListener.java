/*
 * Completion callback for the remote config task that StartupThread starts. When task.b() is true,
 * it calls remoteConfig.a() and copies four remote values onto the activity: the ad content
 * rating, the interstitial period, the exit-ad flag and the children's-banner flag.
 */
package com.privanex.mosquito;

final class RemoteConfigCompleteListener implements com.google.android.gms.d.c {
   private StartupThread thread;

   RemoteConfigCompleteListener(StartupThread startupThread) {
      this.thread = startupThread;
   }

   @Override
   public final void a(com.google.android.gms.d.h task) {
      if(task.b()) {
         try {
            // Any exception in this block is swallowed, so values applied before it stay and later
            // ones are skipped.
            this.thread.activity.remoteConfig.a();
            String rating = this.thread.activity.remoteConfig.a("max_ad_content_rating");
            // The rating applies only below consent mode 3 and only for the four listed values;
            // any other string leaves maxAdContentRating unchanged.
            if(this.thread.activity.consentMode < 3) {
               switch(rating) {
               case "G":
                  this.thread.activity.maxAdContentRating = "G";
                  break;
               case "PG":
                  this.thread.activity.maxAdContentRating = "PG";
                  break;
               case "T":
                  this.thread.activity.maxAdContentRating = "T";
                  break;
               case "MA":
                  this.thread.activity.maxAdContentRating = "MA";
               }
            }

            try {
               // The key includes the current period, e.g. a period of 60000 reads
               // interstitial_period_60000. Results outside 1 to 300000 are ignored.
               long period = this.thread.activity.remoteConfig.c("interstitial_period_" + Long.toString(this.thread.activity.adIntervalMillis));
               if(period > 0L && period <= 300000L) {
                  this.thread.activity.adIntervalMillis = period;
               }
            } catch (Exception e) {
               // keep the current period
            }

            // Enabling the exit ad also starts interstitial loading at once, unless the helper is
            // missing, already loading or already has its image.
            if(this.thread.activity.remoteConfig.b("show_ad_on_exit")) {
               MainActivity.setInterstitialOnExit(this.thread.activity, true);
               if(this.thread.activity.interstitialHelper != null && !this.thread.activity.interstitialHelper.loading && !this.thread.activity.interstitialHelper.imageReady) {
                  this.thread.activity.interstitialHelper.startLoading();
               }
            }

            // When the children's banner is turned off, consent mode 3 also calls
            // hideInterstitialOnUi.
            if(!this.thread.activity.remoteConfig.b("show_banner_for_children")) {
               MainActivity.setBannerForChildren(this.thread.activity, false);
               if(this.thread.activity.consentMode == 3) {
                  this.thread.activity.hideInterstitialOnUi();
               }
            }
         } catch (Exception e) {
         }
      }

   }
}
