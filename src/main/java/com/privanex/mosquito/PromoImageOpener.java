/*
 * Opens the bundled promo image from the app's assets, returning a new asset stream on each call.
 */
package com.privanex.mosquito;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class PromoImageOpener implements IInputStreamOpener {

	private MainActivity activity;

	public PromoImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/animatedpromo2.png");
	}

}
