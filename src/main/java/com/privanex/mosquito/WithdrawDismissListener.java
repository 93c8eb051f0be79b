/*
 * When the withdraw dialog closes with neither Yes nor No pressed, shows the banner again and sets
 * the scene name back to startScene.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class WithdrawDismissListener implements DialogInterface.OnDismissListener {
    
    private WithdrawConsentState state;
    
    WithdrawDismissListener(WithdrawConsentState state) {
        this.state = state;
    }
    
    @Override public final void onDismiss(DialogInterface dialogInterface) {
        if (!state.withdrawn) {
            state.mainActivity.showBannerOnUi();
            state.mainActivity.currentSceneName = "startScene";
        }
    }
    
}
