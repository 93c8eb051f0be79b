/*
 * Runs on the UI thread. When the network is up and orientedPackage is non-null, it starts
 * AdBitmapLoadTask with the oriented image name and then the selected package, in that order.
 */
package com.privanex.mosquito;

final class AdShowRunnable implements Runnable {
	private AdShowThread adShowThread;

	public AdShowRunnable(AdShowThread adShowThread) {
		this.adShowThread = adShowThread;
	}
	
	public final void run() {
		if (adShowThread.scene.activity.isNetworkAvailable()) {
			try {
				// Get the banner image from website
				if (adShowThread.scene.orientedPackage != null)
					new AdBitmapLoadTask(adShowThread.scene).execute(new String[]{adShowThread.scene.orientedPackage, adShowThread.scene.selectedPackage});
			} catch (Exception ex) {
			}
		}
	};
}
