package com.privanex.mosquito;

/**
 * Starts an ad load when the network is up; with no network it does nothing.
 */
final class AdLoadThread extends Thread {

	private HomeAdScene scene;
	
	public AdLoadThread(HomeAdScene homeAdScene) {
		super();
		scene = homeAdScene;
	}
	
	public final void run() {
		if (scene.activity.isNetworkAvailable()) {
			try {
				// If list of packages is initially loaded, only pick new package
				if (scene.listReady) {
					scene.pickPackage();
					return;
				}
				
				// Load list of packages, then pick random package for promotion
				AdListLoadTask adListLoadTask = new AdListLoadTask(scene);
				// AsyncTask callbacks expect a thread with a looper, so starting it from this
				// plain thread is not the same as starting it from the UI thread.
				adListLoadTask.execute(new String[]{"https://ads.example/ads/"});
			} catch (Exception ex) {
			}   		
		} 
		
	};
}
