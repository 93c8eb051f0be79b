/*
 * Treats a tap on the decline text as refusal. It sets consentMode to 2, persists it, records the
 * tapped text as the result and closes the dialog.
 */
package com.privanex.mosquito;

import android.view.View;

final class DeclineClickListener implements View.OnClickListener {
    
    private ConsentDialog consent;
    
    DeclineClickListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onClick(View view) {
        // As in the accept path, analytics threads start only on the first decision.
        if (consent.activity.consentMode == 0) {
            consent.activity.consentMode = 2;
            consent.activity.startAnalyticsThreads();
        }
        else {
            consent.activity.consentMode = 2;
        }
        consent.activity.saveSettings();
        consent.activity.saveConsentResult(consent.activity.getResources().getString(R.string.if_you_dont_want));
        // The dialog is closed explicitly, because a text view click does not close the dialog the
        // way a button does.
        consent.dialog.dismiss();
    }
    
}
