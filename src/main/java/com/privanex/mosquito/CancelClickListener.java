/*
 * Handler for the consent dialog's Cancel button. It changes no state, so the dialog closes and
 * consentMode stays as it was.
 */
package com.privanex.mosquito;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    
    private ConsentDialog consent;
    
    CancelClickListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onClick(final DialogInterface dialog, final int button) {
        
    }
    
}
