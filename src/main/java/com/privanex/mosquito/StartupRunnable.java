/*
 * Runs on the UI thread after StartupDelayThread's delay. It starts StartupThread and requests
 * banner and interstitial ads, and for consentMode 1 or 2 it also sets up Firebase Analytics and
 * initAppBrain.
 */
package com.privanex.mosquito;

import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupRunnable implements Runnable {

    StartupRunnable(StartupDelayThread parent){
        thread = parent;
    }

    private StartupDelayThread thread;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Run Method
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void run(){

        // Only consentMode values 1 and 2 pass this check. With 0, or 3 and above, analytics and
        // initAppBrain are skipped, but the ads still load.
        if(thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(thread.activity.context);
        }

        new StartupThread(thread.activity).start();

        thread.activity.loadBannerAd();
        thread.activity.loadInterstitialAd();

        if(thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.initAppBrain();
        }
    }

}
