/*
 * Turns callbacks of the inherited a_2 type into MainActivity ad state. a() records a loaded ad,
 * c() requests again and may leave the loading scene, and a(int) starts the fallbacks.
 */
package com.privanex.mosquito;

import com.google.android.gms.ads.a_2;

final class AdsListener extends a_2 {

    AdsListener(MainActivity mainActivity){
        activity = mainActivity;
    }

    private MainActivity activity;

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// Ad Listener Methods
    ///////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void a(){
        activity.adLoaded = true;
        MainActivity.setConsentShown(activity, true);
    }

    @Override
    public final void c(){
        activity.applyAdRequest();
        // Leaves the loading scene without waiting for SceneLoadThread's later check. If mEngine
        // is null, the call is skipped.
        if(activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null){
            activity.openOptionsScene();
        }

        // The retry counter goes back to zero on each c() callback.
        activity.adRetryCount = 0;

    }

    @Override
    public final void a(int i){
        // The int argument is not read.
        activity.initUnityMonetization();
        // fall back to the other interstitial source if it is neither loading nor loaded
        if(activity.interstitialHelper != null && !activity.interstitialHelper.loading && !activity.interstitialHelper.imageReady) {
            activity.interstitialHelper.startLoading();
        }
    }
}
