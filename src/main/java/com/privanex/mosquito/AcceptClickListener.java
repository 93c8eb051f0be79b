package com.privanex.mosquito;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {
    
    private ConsentDialog consent;
    
    AcceptClickListener(ConsentDialog consent) {
        this.consent = consent;
    }
    
    @Override public final void onClick(final DialogInterface dialog, final int button) {
        // Analytics threads are started only when this is the first decision (mode 0). When
        // consent is being changed later, only the mode changes.
        if (consent.activity.consentMode == 0) {
            consent.activity.consentMode = 1;
            consent.activity.startAnalyticsThreads();
        }
        else {
            consent.activity.consentMode = 1;
        }
        consent.activity.saveSettings();
        consent.activity.saveConsentResult("I accept");
    }
    
}
