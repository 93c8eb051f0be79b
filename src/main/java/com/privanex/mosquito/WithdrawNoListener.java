/*
 * Handles No: it marks the choice, closes the withdraw dialog and reopens the consent dialog
 * through a thread.
 */
package com.privanex.mosquito;

import android.view.View;

final class WithdrawNoListener implements View.OnClickListener {
    
    final WithdrawConsentState state;
    
    WithdrawNoListener(WithdrawConsentState state) {
        this.state = state;
    }
    
    @Override public final void onClick(View view) {
        // Set before dismiss so the dismiss listener sees it and skips restoring the banner.
        state.withdrawn = true;
        state.dialog.dismiss();
        (new WithdrawNoThread(this)).start();
    } 
    
}
