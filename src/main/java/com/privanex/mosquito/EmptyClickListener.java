/*
 * Dialog click listener that does nothing on click, so its button only closes the dialog.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
   private MainActivity activity;

   EmptyClickListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
