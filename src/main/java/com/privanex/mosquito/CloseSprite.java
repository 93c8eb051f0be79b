/*
 * Close button for the home ad: a touch-down on it asks HomeAdScene to dismiss the ad.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CloseSprite extends Sprite {
	private MainActivity activity;
	private HomeAdScene scene;

	public CloseSprite(HomeAdScene scene2, float pX, float pY,
			float offsetX, float offsetY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			MainActivity gameActivity) {
		// Position and offset arguments are ignored. The 5x5 size is only a starting value that
		// HomeAdScene overrides with setSize and setPosition.
		super(0, 0, 5, 5, pTextureRegion,
				vertexBufferObjectManager);
		scene = scene2;
		activity = gameActivity;
	}

	@Override
	public final boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			scene.dismiss();
		}
		// Returns true for every action, so the touch stops here.
		return true;
	}
}
