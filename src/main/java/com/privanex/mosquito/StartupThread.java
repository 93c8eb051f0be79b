/*
 * Background thread that obtains the remote config object and applies test settings in test mode.
 * It then passes a map of values for four keys to remoteConfig.a and attaches
 * RemoteConfigCompleteListener to the result of remoteConfig.b().
 */
package com.privanex.mosquito;

import com.google.firebase.b_2;

import java.util.HashMap;

final class StartupThread extends Thread {
   final MainActivity activity;

   StartupThread(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      try {
         this.activity.remoteConfig = b_2.c().a(com.google.firebase.remoteconfig.k.class).a("firebase");
         if(MainActivity.isTestMode(this.activity)) {
            com.google.firebase.remoteconfig.f settings = new com.google.firebase.remoteconfig.g().a(false).a();
            this.activity.remoteConfig.a(settings);
         }

         // default values until the fetched config is active
         HashMap defaults = new HashMap();
         defaults.put("max_ad_content_rating", "G");
         // The interstitial value is the activity's current period, stored as a number, while the
         // other three values are strings.
         defaults.put("interstitial_period", this.activity.adIntervalMillis);
         defaults.put("show_ad_on_exit", "false");
         defaults.put("show_banner_for_children", "true");
         this.activity.remoteConfig.a(defaults);
         this.activity.remoteConfig.b().a(new RemoteConfigCompleteListener(this));
      } catch (Exception e) {
         // Failures are only printed, and the thread then ends.
         e.printStackTrace();
      }

   }
}
