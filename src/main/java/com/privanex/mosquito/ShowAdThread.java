/*
 * Runs after pickRandomPackage starts it, only posting ShowAdRunnable to the UI thread and then
 * sleeping 10 ms, so the banner load starts from the UI thread.
 */
package com.privanex.mosquito;

final class ShowAdThread
extends Thread {
    final AdController banner;

    ShowAdThread(AdController adController) {
        this.banner = adController;
    }

    @Override
    public final void run() {
        try {
            this.banner.activity.runOnUiThread(new ShowAdRunnable(this));
            Thread.sleep(10L);
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }
}
