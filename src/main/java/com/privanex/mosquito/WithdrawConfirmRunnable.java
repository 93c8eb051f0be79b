/*
 * Runs on the UI thread after Yes in the withdraw flow and shows a second dialog asking the user
 * to confirm. Its Yes button goes to NoThanksClickListener and its No button to
 * EmptyClickListener. On API 17 and later, ResumeSceneDismissListener handles closing, the
 * interstitial is hidden and the scene name marks a dialog as open.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawConfirmRunnable implements Runnable {
    
    private WithdrawYesThread thread;
    
    WithdrawConfirmRunnable(WithdrawYesThread thread) {
        this.thread = thread;
    }
    
    @Override public final void run() {
        
        // The activity is reached through the thread, Yes listener and shared state chain.
        MainActivity activity = thread.clickListener.state.mainActivity;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.withdraw_consent);
        
        // A ScrollView around the text lets long text scroll on small screens.
        ScrollView sv = new ScrollView(activity.getApplicationContext());
        TextView textView = new TextView(activity);
        textView.setText(R.string.withdraw_consent_test);
        sv.addView(textView);
        builder.setView(sv);
        
        builder.setPositiveButton(R.string.yes, new NoThanksClickListener(activity));
        builder.setNegativeButton(R.string.no, new EmptyClickListener(activity));
        
        // setOnDismissListener exists on AlertDialog.Builder only from API 17, so older devices
        // get no dismiss handling or scene change.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(new ResumeSceneDismissListener(activity));
            activity.hideInterstitialOnUi();
            activity.currentSceneName = "alertDialogScene";
        }
        // show() creates and displays the dialog in one step. No reference is kept, so only its
        // own buttons or the user can close it.
        builder.show();
        
    }
    
}
