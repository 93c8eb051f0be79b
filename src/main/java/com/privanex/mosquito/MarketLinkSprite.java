/*
 * Button that, on touch-down, opens the market page of HomeAdScene.defaultPackage and then
 * dismisses the ad.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MarketLinkSprite extends Sprite {
	private MainActivity activity;
	private HomeAdScene scene;

	public MarketLinkSprite(HomeAdScene scene2, float pX, float pY,
			float offsetX, float offsetY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			MainActivity gameActivity) {
		// Position and offsets are ignored; HomeAdScene resizes and places the sprite after
		// construction.
		super(0f, 0f, 5, 5, pTextureRegion,
				vertexBufferObjectManager);
		scene = scene2;
		activity = gameActivity;
	}


	// Open the market page of the promoted app
	@Override
	public final boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:

			try {
				// defaultPackage holds the activity's other-app package until AdBitmapLoadTask
				// installs a banner and sets it to that banner's package.
				final String url = "market://details?id=" + scene.defaultPackage + "&referrer=utm_source%3Dapps%26utm_term%3Dmosquito%26utm_campaign%3Dhome";
				final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

				// The intent starts only when some activity resolves it, so a device without a
				// market handler goes straight to dismissing.
				if (scene.activity.getPackageManager().queryIntentActivities(marketIntent, 0).size() > 0) {
					scene.activity.startActivity(marketIntent);
					scene.activity.trackEvent("Home ad clicked", scene.defaultPackage);
				}
			} catch (Exception ex) {
				// Retry without the referrer
				final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + scene.defaultPackage));
				if (scene.activity.getPackageManager().queryIntentActivities(marketIntent, 0).size() > 0) {
					scene.activity.startActivity(marketIntent);
					scene.activity.trackEvent("Home ad clicked", scene.defaultPackage);
				}
			}
			// Dismissal happens whether or not the page opened.
			scene.dismiss();
		}
		return true;
	}
}
