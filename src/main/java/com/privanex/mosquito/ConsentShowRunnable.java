/*
 * Runs on the UI thread and opens a fresh consent dialog for the activity found through the age
 * dialog's state.
 */
package com.privanex.mosquito;

final class ConsentShowRunnable implements Runnable {
    
    private ConsentRedirectThread thread;
    
    ConsentShowRunnable(ConsentRedirectThread thread) {
        this.thread = thread;
    }
    
    @Override public final void run() {
        new ConsentDialog(thread.confirmListener.showListener.state.activity).showConsentDialog();
    }
    
}
