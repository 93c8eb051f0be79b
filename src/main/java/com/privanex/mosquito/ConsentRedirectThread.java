/*
 * Background thread that hands the opening of the consent dialog to the UI thread, where dialogs
 * must be built.
 */
package com.privanex.mosquito;

final class ConsentRedirectThread extends Thread {
    
    final AgeDialogConfirmListener confirmListener;
    
    ConsentRedirectThread(AgeDialogConfirmListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }
    
    @Override public final void run() {
        try {
            // The runnable reaches the activity through the listener, show-listener and state
            // chain.
            confirmListener.showListener.state.activity.runOnUiThread(new ConsentShowRunnable(this));
            // The 10 ms sleep comes after the post, so it does not delay the dialog.
            sleep(10);
        } 
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
}
