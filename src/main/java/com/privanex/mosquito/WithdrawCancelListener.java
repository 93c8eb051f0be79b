/*
 * Cancel handler for a withdraw-consent dialog. It changes no state, so pressing it only closes
 * the dialog.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class WithdrawCancelListener implements DialogInterface.OnClickListener {
    
    private WithdrawConsentState state;
    
    WithdrawCancelListener(WithdrawConsentState state) {
        this.state = state;
    }
    
    @Override public final void onClick(final DialogInterface dialog, final int button) {
        
    }
    
}
