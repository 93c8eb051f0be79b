/*
 * Runs on the UI thread after ShowAdThread posts it. With a network connection it starts
 * BannerImageLoader with imageKey and pickedPackage as params[0] and params[1]; exceptions are
 * ignored.
 */
package com.privanex.mosquito;

final class ShowAdRunnable
implements Runnable {
    private ShowAdThread thread;

    ShowAdRunnable(ShowAdThread showAdThread) {
        this.thread = showAdThread;
    }

    @Override
    public final void run() {
        if (this.thread.banner.activity.isNetworkAvailable()) {
            try {
                if (this.thread.banner.imageKey != null) {
                    new BannerImageLoader(this.thread.banner).execute(new String[]{this.thread.banner.imageKey, this.thread.banner.pickedPackage});
                }
            }
            catch (Exception exception) {
            }
        }
    }
}
