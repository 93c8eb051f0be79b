/*
 * When the EULA link in the withdraw dialog is tapped, opens the address from string resources in
 * an external viewer.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawEulaListener implements View.OnClickListener {
    
    private WithdrawConsentState state;
    
    WithdrawEulaListener(WithdrawConsentState state) {
        this.state = state;
    }
    
    @Override public final void onClick(View view) {
        try {
            String eulaLink = state.mainActivity.getResources().getString(R.string.eula_link);
            state.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eulaLink)));
        }
        catch (Exception e) {
            
        }
    }
    
}
