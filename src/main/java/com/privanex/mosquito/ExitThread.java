/*
 * Posts an ExitRunnable to the activity's UI thread; HomeAdScene.dismiss starts it in the promo
 * scene.
 */
package com.privanex.mosquito;

final class ExitThread extends Thread {
	final HomeAdScene scene;
	
    public ExitThread(HomeAdScene homeAdScene) {
		super();
		scene = homeAdScene;
	}

	public final void run() {
		scene.activity.runOnUiThread(new ExitRunnable(this));
    }	
}
