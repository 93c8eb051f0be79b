package com.privanex.mosquito;

/**
 * Closes the activity; used when the promo scene is dismissed.
 */
final class ExitRunnable implements Runnable {
	private ExitThread ad;

	public ExitRunnable(ExitThread ad) {
		this.ad = ad;
	}
	
	public final void run() {
		ad.scene.activity.finish();
	}
}
