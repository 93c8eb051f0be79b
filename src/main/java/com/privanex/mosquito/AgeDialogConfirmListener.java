/*
 * Handles the age dialog's positive button. Ages under 13 get a restricted setup without consent;
 * any other valid age closes the dialog and opens the consent dialog.
 */
package com.privanex.mosquito;

import android.view.View;

final class AgeDialogConfirmListener implements View.OnClickListener {
    
    final AgeDialogShowListener showListener;
    
    AgeDialogConfirmListener(AgeDialogShowListener showListener) {
        this.showListener = showListener;
    }
    
    @Override public final void onClick(View view) {
        // A negative selectedAge means no valid age is chosen, so the press is ignored. Because
        // this handler replaced the default one, the dialog stays open.
        if (showListener.state.selectedAge >= 0) {
            // Under 13, consentMode 3 and rating "G" are set before saveSettings so both are
            // stored, and analytics threads then start.
            if (showListener.state.selectedAge < 13) {
                showListener.state.activity.consentMode = 3;
                showListener.state.activity.maxAdContentRating = "G";
                showListener.state.activity.saveSettings();
                showListener.state.activity.startAnalyticsThreads();
                showListener.state.dialog.dismiss();
            }
            else {
                // The consent dialog is opened through a separate thread that posts back to the UI
                // thread.
                showListener.state.dialog.dismiss();
                (new ConsentRedirectThread(this)).start();
            }
        }
    }
    
}
