/*
 * Frame sprite for the loading bar; it keeps pX but forces y = 350 and a 480 by 120 size, ignoring
 * the other arguments.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LoadingBarSprite extends Sprite {
    private LoadingScene loadingScene;
    
    public LoadingBarSprite(LoadingScene loadingScene, float pX, float pY,
			float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, 350, 480f, 120f, pTextureRegion, vertexBufferObjectManager);
		this.loadingScene = loadingScene;
    }
}
