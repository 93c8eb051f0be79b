/*
 * Dialog click listener that only saves the activity's settings; unlike RateClickListener, it
 * leaves feedbackShown as it was.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class LaterClickListener implements DialogInterface.OnClickListener {
   private MainActivity activity;

   LaterClickListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.saveSettings();
   }
}
