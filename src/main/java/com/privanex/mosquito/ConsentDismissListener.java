/*
 * Runs after the consent dialog closes. Unless accepted was set, which happens only on a
 * first-time showing, it shows the banner again and sets the scene name back to startScene.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class ConsentDismissListener implements DialogInterface.OnDismissListener {
    
    private ConsentDialog consent;
    
    ConsentDismissListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onDismiss(DialogInterface dialogInterface) {
        if (!consent.accepted) {
            consent.activity.showBannerOnUi();
            consent.activity.currentSceneName = "startScene";
        }
    }
    
}
