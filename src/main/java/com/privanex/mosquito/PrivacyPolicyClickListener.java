/*
 * When the privacy policy link in the consent dialog is tapped, opens the address from string
 * resources in an external viewer.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyClickListener implements View.OnClickListener {
    
    private ConsentDialog consent;
    
    PrivacyPolicyClickListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onClick(View view) {
        try {
            String ppLink = consent.activity.getResources().getString(R.string.privacy_policy_link);
            consent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ppLink)));
        }
        catch (Exception e) {
            
        }
    }
    
}
