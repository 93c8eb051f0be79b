/*
 * UI-thread step that applies the banner and ad requests. For consent modes 1 and 2 it also
 * creates the Firebase Analytics instance and initialises AppBrain.
 */
package com.privanex.mosquito;

import com.google.firebase.analytics.FirebaseAnalytics;

final class InitRunnable implements Runnable {
   private InitThread thread;

   InitRunnable(InitThread initThread) {
      this.thread = initThread;
   }

   @Override
   public final void run() {
      this.thread.activity.applyBannerAdRequest();
      this.thread.activity.applyAdRequest();
      // Consent mode 0 and modes 3 and above skip both analytics and AppBrain.
      if(this.thread.activity.consentMode > 0 && this.thread.activity.consentMode < 3) {
         this.thread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(this.thread.activity.context);
      }

      if(this.thread.activity.consentMode > 0 && this.thread.activity.consentMode < 3) {
         this.thread.activity.initAppBrain();
      }

   }
}
