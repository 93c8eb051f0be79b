/*
 * Runs when AndEngine's startup timer fires and builds settings, textures and scenes, then
 * registers the sensor. With consentMode 0 it hands off to ConfigThread; otherwise it shows
 * startScene and picks AdTimerThread or the banner.
 */
package com.privanex.mosquito;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class StartupTimerCallback implements ITimerCallback {

    StartupTimerCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    final MainActivity activity;

    @Override
    public final void onTimePassed(TimerHandler pTimerHandler) {
        // Unregistering first stops the timer from calling this again.
        activity.mEngine.unregisterUpdateHandler(pTimerHandler);
        activity.loadSettings();
        activity.vertexBufferManager = activity.getVertexBufferObjectManager();
        activity.loadTextures();
        activity.initScenes();
        activity.registerSensor();

        if(activity.consentMode == 0){
            new ConfigThread(this).start();
        } else {
            activity.mEngine.setScene(activity.startScene);
            activity.currentSceneName = "startScene";
            if(!activity.feedbackShown){
                if(activity.alertShownCount <= 0 && activity.isNetworkAvailable()) {
                    new AdTimerThread(this).start();
                    return;
                } else {
                    // This branch runs when feedback is unshown and either the count is positive
                    // or there is no network. A count of 2 becomes 1 before the banner shows,
                    // while offline a count of 0 becomes -1.
                    activity.alertShownCount--;
                }
            }
            activity.showBannerOnUi();
        }
    }
}
