/*
 * Full-screen banner sprite built by HomeAdScene; it draws with dithering and claims every touch
 * on its area.
 */
package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BannerSprite extends Sprite {
	private MainActivity activity;
	private HomeAdScene scene;

	public BannerSprite(HomeAdScene scene2, float pX, float pY,
			float mWidth, float mHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager,
			MainActivity gameActivity) {
		// pX and pY are ignored, so the sprite always starts at 0,0. HomeAdScene passes the camera
		// size as its width and height.
		super(0, 0, mWidth, mHeight, pTextureRegion,
				vertexBufferObjectManager);
		scene = scene2;
		activity = gameActivity;
	}

	@Override
	protected final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	// Ignore touches in the banner ad image area
	@Override
	public final boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			return true;
		}
		// Every action returns true, so once the banner is registered as a touch area it consumes
		// touches instead of passing them to sprites beneath.
		return true;
	}
}
