/*
 * When the EULA link in the consent dialog is tapped, opens the address from string resources in
 * an external viewer.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements View.OnClickListener {
    
    private ConsentDialog consent;
    
    EulaClickListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onClick(View view) {
        try {
            String eulaLink = consent.activity.getResources().getString(R.string.eula_link);
            consent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eulaLink)));
        }
        catch (Exception e) {
            
        }
    }
    
}
