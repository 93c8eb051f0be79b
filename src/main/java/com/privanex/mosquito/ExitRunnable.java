/*
 * Finishes the activity; ExitThread posts it to the UI thread.
 */
package com.privanex.mosquito;

final class ExitRunnable implements Runnable {
	private ExitThread thread;

	public ExitRunnable(ExitThread thread) {
		this.thread = thread;
	}
	
	public final void run() {
		thread.scene.activity.finish();
	}
}
