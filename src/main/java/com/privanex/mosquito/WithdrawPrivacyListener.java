/*
 * When the privacy policy link in the withdraw dialog is tapped, opens the address from string
 * resources in an external viewer.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawPrivacyListener implements View.OnClickListener {
    
    private WithdrawConsentState state;
    
    WithdrawPrivacyListener(WithdrawConsentState state) {
        this.state = state;
    }
    
    @Override public final void onClick(View view) {
        try {
            String ppLink = state.mainActivity.getResources().getString(R.string.privacy_policy_link);
            state.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ppLink)));
        }
        catch (Exception e) {
            
        }
    }
    
}
