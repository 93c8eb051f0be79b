/*
 * Dismiss listener that shows the banner again and marks the start scene as current, with the same
 * body as StartSceneDismissListener.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class ResumeSceneDismissListener implements DialogInterface.OnDismissListener {
   private MainActivity activity;

   ResumeSceneDismissListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.activity.showBannerOnUi();
      this.activity.currentSceneName = "startScene";
   }
}
