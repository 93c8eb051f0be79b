/*
 * Background thread that posts the feedback prompt to the activity's UI thread and then sleeps
 * briefly; an interruption is only logged.
 */
package com.privanex.mosquito;

final class AdTimerThread extends Thread {
   final StartupTimerCallback holder;

   AdTimerThread(StartupTimerCallback callback) {
      this.holder = callback;
   }

   @Override
   public final void run() {
      try {
         this.holder.activity.runOnUiThread(new FeedbackPromptRunnable(this));
         sleep(10L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
