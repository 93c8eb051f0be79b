/*
 * Background thread that posts the birth-year prompt to the activity's UI thread and then sleeps
 * briefly; an interruption is only logged.
 */
package com.privanex.mosquito;

final class ConfigThread extends Thread {
   final StartupTimerCallback holder;

   ConfigThread(StartupTimerCallback callback) {
      this.holder = callback;
   }

   @Override
   public final void run() {
      try {
         this.holder.activity.runOnUiThread(new BirthDatePromptRunnable(this));
         sleep(10L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }
}
