/*
 * Dialog click listener that marks the feedback prompt as handled, saves settings, and opens the
 * app's store page through a market URI view intent.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateClickListener implements DialogInterface.OnClickListener {
   private MainActivity activity;

   RateClickListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The flag is set and saved even when no app can open the store page below.
      this.activity.feedbackShown = true;
      this.activity.saveSettings();
      Uri uri = Uri.parse("market://details?id=com.example.mosquito");
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // open the store page only if some app can handle it
      if(this.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
         this.activity.startActivity(intent);
      }

   }
}
