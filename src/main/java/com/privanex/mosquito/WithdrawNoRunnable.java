/*
 * On the UI thread, opens a new consent dialog for the activity after No is chosen in the withdraw
 * dialog.
 */
package com.privanex.mosquito;

final class WithdrawNoRunnable implements Runnable {
    
    private WithdrawNoThread thread;
    
    WithdrawNoRunnable(WithdrawNoThread thread) {
        this.thread = thread;
    }
    
    @Override public final void run() {
        new ConsentDialog(thread.clickListener.state.mainActivity).showConsentDialog();
    }
    
}
