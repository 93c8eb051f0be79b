/*
 * Background thread that posts WithdrawNoRunnable to the UI thread, where dialogs must be built.
 */
package com.privanex.mosquito;

final class WithdrawNoThread extends Thread {
    
    final WithdrawNoListener clickListener;
    
    WithdrawNoThread(WithdrawNoListener clickListener) {
        super();
        this.clickListener = clickListener;
    }
    
    @Override public final void run() {
        try {
            clickListener.state.mainActivity.runOnUiThread(new WithdrawNoRunnable(this));
            // The 10 ms sleep comes after the post and does not delay the dialog.
            sleep(10);
        } 
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
}
