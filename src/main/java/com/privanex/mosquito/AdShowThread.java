/*
 * Hands an AdShowRunnable to the activity's UI thread, where the banner AsyncTask it starts is
 * executed.
 */
package com.privanex.mosquito;

final class AdShowThread extends Thread {
	final HomeAdScene scene;
	
	public AdShowThread(HomeAdScene homeAdScene) {
		super();
		scene = homeAdScene;
	}
	
	@Override
	public final void run() {
		try {
			scene.activity.runOnUiThread(new AdShowRunnable(this));
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}    		
	};
}
