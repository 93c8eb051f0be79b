/*
 * Full-screen sprite that shows a downloaded ad bitmap, draws it with dithering and claims every
 * touch on its area.
 */
package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdBitmapSprite extends Sprite {
	private AdBitmapLoadTask adBitmapLoadTask;

	public AdBitmapSprite(AdBitmapLoadTask adBitmapLoadTask, float pX, float pY,
			float mWidth, float mHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// The given position is ignored: the sprite starts at 0,0 with the given size, which
		// AdBitmapLoadTask sets to the camera size.
		super(0, 0, mWidth, mHeight, pTextureRegion,
				vertexBufferObjectManager);
		this.adBitmapLoadTask = adBitmapLoadTask;
	}

	@Override
	protected final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on after the base preDraw has set up GL state, which smooths
		// colour banding in the decoded image.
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
		return true;
	}
}
