/*
 * Background thread that waits for the remote config and the banner, then switches the engine to
 * the start scene and shows the banner. The wait is bounded, so the switch still happens if either
 * never arrives.
 */
package com.privanex.mosquito;

final class StartSceneThread extends Thread {
   private MainActivity activity;

   StartSceneThread(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      try {
         sleep(10L);
         // wait up to ten half-second steps for the config and the banner
         for(int attempt = 0; attempt < 10; ++attempt) {
            sleep(500L);
            // The check runs after each sleep, so the shortest wait is 10 + 500 ms and the longest
            // is 10 + 10 * 500 = 5010 ms.
            if(this.activity.configReady && this.activity.adMobLoaded) {
               break;
            }
         }

         // Without an engine, the scene switch and the banner display are both skipped.
         if(this.activity.mEngine != null) {
            this.activity.mEngine.setScene(this.activity.startScene);
            this.activity.currentSceneName = "startScene";
            this.activity.showBannerOnUi();
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
