/*
 * Full-screen background sprite for IntroScene; it ignores the given position and always starts at
 * 0,0 with the size passed in.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class IntroBackgroundSprite extends Sprite {
	private IntroScene introScene;

	
	public IntroBackgroundSprite(IntroScene introScene, float pX, float pY,
			float mWidth, float mHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, mWidth, mHeight, pTextureRegion,
				vertexBufferObjectManager);
		this.introScene = introScene;
	}

}
