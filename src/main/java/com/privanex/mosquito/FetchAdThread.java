/*
 * Runs after AdController.fetchAd. With a network connection, it picks a banner from the loaded
 * list, or on the first run loads the list with BannerListTask. Without a connection it does
 * nothing and schedules no retry.
 */
package com.privanex.mosquito;

final class FetchAdThread
extends Thread {
    private AdController banner;

    FetchAdThread(AdController adController) {
        this.banner = adController;
    }

    @Override
    public final void run() {
        if (this.banner.activity.isNetworkAvailable()) {
            try {
                if (this.banner.listLoaded) {
                    this.banner.pickRandomPackage();
                } else {
                    new BannerListTask(this.banner).execute(new String[]{"https://banners.example/ads-banner/"});
                }
            }
            catch (Exception exception) {
            }
        }
    }
}
