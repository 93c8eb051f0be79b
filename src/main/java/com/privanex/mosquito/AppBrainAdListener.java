/*
 * Logs the presented, dismissed and click callbacks. On presentation it clears the activity's
 * pending-ad counter and, if the in-game loading scene is current, opens the options scene.
 */
package com.privanex.mosquito;

import android.util.Log;

final class AppBrainAdListener implements com.appbrain.ac {
   private MainActivity activity;

   AppBrainAdListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void a() {
      Log.d("MYLOG", "OnPresented");
      this.activity.adPending = 0;
      // mEngine may still be null, so the scene switch runs only once the engine exists.
      if(this.activity.currentSceneName.equals("loadingInGameScene") && this.activity.mEngine != null) {
         this.activity.openOptionsScene();
      }
   }

   @Override
   public final void a(boolean flag) {
      Log.d("MYLOG", "OnDismissed");
   }

   @Override
   public final void a(int code) {
   }

   @Override
   public final void b() {
      Log.d("MYLOG", "OnClick");
   }

   @Override
   public final void c() {
   }
}
