/*
 * Background thread that posts WithdrawConfirmRunnable to the UI thread, where the confirmation
 * dialog must be built.
 */
package com.privanex.mosquito;

final class WithdrawYesThread extends Thread {
    
    final WithdrawYesListener clickListener;
    
    WithdrawYesThread(WithdrawYesListener clickListener) {
        super();
        this.clickListener = clickListener;
    }
    
    @Override public final void run() {
        try {
            clickListener.state.mainActivity.runOnUiThread(new WithdrawConfirmRunnable(this));
            // The 10 ms sleep comes after the post and does not delay the dialog.
            sleep(10);
        } 
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
}
