/*
 * Shows the loading scene off the UI thread and asks for an interstitial after 800 ms. It opens
 * the options scene 2.8 s later unless the scene has moved on, and offline it opens options at
 * once.
 */
package com.privanex.mosquito;

final class SceneLoadThread extends Thread {

    SceneLoadThread(MainActivity mainActivity, long time){
        super();
        activity = mainActivity;
        startTime = time;
    }

    final MainActivity activity;
    /**
     * The creator passes this time in, and SceneLoadCallback stores it as lastInterstitialTime.
     */
    final long startTime;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Run Method
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void run() {
        try {
            if(activity.isNetworkAvailable()){
                activity.loadingProgressScene.animateProgress();
                // currentSceneName is set right after the scene change so callbacks can tell the loading
                // scene is still showing.
                activity.mEngine.setScene(activity.loadingProgressScene);
                activity.currentSceneName = "loadingInGameScene";
                Thread.sleep(800);
                activity.runOnUiThread(new SceneLoadCallback(this));
                Thread.sleep(2800);
                // The call is skipped if anything, such as AdsListener.c(), changed
                // currentSceneName during the waits. An interrupt in either sleep ends the thread
                // without opening the options scene.
                if(activity.currentSceneName.equals("loadingInGameScene")){
                    activity.openOptionsScene();
                }
            } else {
                activity.openOptionsScene();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
