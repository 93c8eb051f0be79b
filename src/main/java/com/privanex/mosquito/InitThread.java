/*
 * Background thread that waits one millisecond and then posts InitRunnable to the activity's UI
 * thread; an interruption is only logged.
 */
package com.privanex.mosquito;

final class InitThread extends Thread {
   final MainActivity activity;

   InitThread(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      try {
         sleep(1L);
         this.activity.runOnUiThread(new InitRunnable(this));
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
