/*
 * Dialog click listener that sets consent mode 2, saves settings, and passes the text of the
 * if_you_dont_want string to saveConsentResult.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class NoThanksClickListener implements DialogInterface.OnClickListener {
   private MainActivity activity;

   NoThanksClickListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.activity.consentMode = 2;
      this.activity.saveSettings();
      this.activity.saveConsentResult(this.activity.getResources().getString(R.string.if_you_dont_want));
   }
}
