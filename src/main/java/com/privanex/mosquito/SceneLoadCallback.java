/*
 * SceneLoadThread posts this to the UI thread 800 ms after the loading scene appears, to show the
 * interstitial.
 */
package com.privanex.mosquito;

final class SceneLoadCallback implements Runnable{

    SceneLoadCallback(SceneLoadThread parent){
        thread = parent;
    }

    private SceneLoadThread thread;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Run Method
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void run(){
        thread.activity.showInterstitialAd();
        // Stores the thread's start time, not the moment the ad was shown.
        thread.activity.lastInterstitialTime = thread.startTime;
    }

}
