/*
 * Runs on the UI thread to show the rate-the-app dialog with the app icon and a feedback message.
 * The positive "later" button only saves settings through LaterClickListener, while the negative
 * "now" button goes to RateClickListener.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.os.Build;
import android.widget.TextView;

final class FeedbackPromptRunnable implements Runnable {
   private AdTimerThread thread;

   FeedbackPromptRunnable(AdTimerThread timerThread) {
      this.thread = timerThread;
   }

   @Override
   public final void run() {
      MainActivity activity = this.thread.holder.activity;
      activity.alertShownCount = 2;
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(R.string.app_name);
      builder.setIcon(R.drawable.icon);
      TextView message = new TextView(activity);
      message.setText(R.string.feedbackdescription2);
      builder.setView(message);
      builder.setPositiveButton(R.string.later, new LaterClickListener(activity));
      builder.setNegativeButton(R.string.now, new RateClickListener(activity));
      // The dismiss listener, the interstitial hiding and the scene switch apply only from API 17.
      // Below that, dismissing the dialog does not restore the start scene.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
         builder.setOnDismissListener(new StartSceneDismissListener(activity));
         activity.hideInterstitialOnUi();
         activity.currentSceneName = "alertDialogScene";
      }

      builder.show();
   }
}
