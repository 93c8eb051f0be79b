/*
 * Builds and shows the consent dialog. The accept, decline, link and dismiss behaviour live in
 * separate listener classes that all hold this object. The activity's consentMode decides whether
 * the dialog can be cancelled and whether a Cancel button appears. Mode 0 is the first-time case,
 * in which accept or decline also starts analytics threads. The accepted flag is read by
 * ConsentDismissListener, and the dialog field is used by DeclineClickListener to close it.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog {
    
    final MainActivity activity;
    AlertDialog dialog;
    /**
     * When true, closing the dialog leaves the banner hidden and the scene name unchanged.
     */
    boolean accepted;
    
    public ConsentDialog(final MainActivity activity) {
        
        this.activity = activity;
        dialog = null;
        accepted = false;
        
    }
    
    public final void showConsentDialog() {
        
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        
        builder.setTitle(R.string.consent);
        
        // On a first-time showing, back or outside taps cannot dismiss it, so the user must
        // answer.
        if (activity.consentMode == 0) {
            builder.setCancelable(false);
        }
        
        // The ScrollView wraps all texts so long consent text can scroll on small screens.
        ScrollView sv = new ScrollView(activity.getApplicationContext());
        
        LinearLayout ll = new LinearLayout(activity.getApplicationContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        
        sv.addView(ll);
        
        TextView consentView = new TextView(activity.context);
        consentView.setText(R.string.consent_text);
        ll.addView(consentView);
        
        TextView ifYouDontWant = new TextView(activity.context);
        ifYouDontWant.setText(R.string.if_you_dont_want);
        // Tapping this text counts as declining. It is a plain view, not a dialog button.
        ifYouDontWant.setOnClickListener(new DeclineClickListener(this));
        ll.addView(ifYouDontWant);
        
        TextView youWillStill = new TextView(activity.context);
        youWillStill.setText(R.string.you_will_still);
        ll.addView(youWillStill);
        
        TextView privacyPolicy = new TextView(activity.context);
        // The leading newline puts a blank line between the text above and the link.
        SpannableString ppLink = new SpannableString("\nPrivacy Policy");
        ppLink.setSpan(new UnderlineSpan(), 0, ppLink.length(), 0);
        privacyPolicy.setText(ppLink);
        privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
        ll.addView(privacyPolicy);
        
        TextView eula = new TextView(activity.context);
        SpannableString eulaLink = new SpannableString("EULA");
        eulaLink.setSpan(new UnderlineSpan(), 0, eulaLink.length(), 0);
        eula.setText(eulaLink);
        eula.setOnClickListener(new EulaClickListener(this));
        ll.addView(eula);
        
        builder.setView(sv);
        
        builder.setPositiveButton("I accept", new AcceptClickListener(this));
        
        // Cancel is offered only when a decision already exists, so first-time users cannot leave
        // without choosing.
        if (activity.consentMode != 0) {
            builder.setNegativeButton("Cancel", new CancelClickListener(this));
        }
        
        // Set before showing, so on a first-time showing the dismiss listener skips restoring the
        // banner whichever choice is made.
        if (activity.consentMode == 0) {
            accepted = true;
        }
        
        // The dismiss listener and scene handling are installed only on API 17 and later, where
        // AlertDialog.Builder has setOnDismissListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new ConsentDismissListener(this));
            activity.hideInterstitialOnUi();
            activity.currentSceneName = "alertDialogScene";
        }
        
        // The dialog is stored before show so DeclineClickListener can dismiss it.
        this.dialog = builder.create();
        dialog.show();
        
    }
    
}
