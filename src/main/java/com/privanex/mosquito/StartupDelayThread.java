/*
 * Waits 200 ms on a background thread, then posts StartupRunnable to the UI thread to do the ad
 * and analytics startup work.
 */
package com.privanex.mosquito;

final class StartupDelayThread extends Thread {

    StartupDelayThread(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    final MainActivity activity;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Run Method
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void run() {
        try {
            // If the thread is interrupted during this sleep, StartupRunnable is never posted.
            Thread.sleep(200);
            activity.runOnUiThread(new StartupRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
