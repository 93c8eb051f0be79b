/*
 * Dismiss listener for the feedback dialog that shows the banner again and marks the start scene
 * as current.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class StartSceneDismissListener implements DialogInterface.OnDismissListener {
   private MainActivity activity;

   StartSceneDismissListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.activity.showBannerOnUi();
      this.activity.currentSceneName = "startScene";
   }
}
