/*
 * Holds state shared by the withdraw dialog's listeners: the activity, the dialog once built, and
 * a flag that Yes or No sets to stop the dismiss listener restoring the banner.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;

public final class WithdrawConsentState {
    
    final MainActivity mainActivity;
    AlertDialog dialog;
    boolean withdrawn;
    
    public WithdrawConsentState(final MainActivity activity) {
        
        this.mainActivity = activity;
        dialog = null;
        withdrawn = false;
        
    }
    
}
