/*
 * Provides the banner sprite that BannerImageLoader builds from a downloaded texture to replace
 * BannerSprite2 in the HUD. It is drawn at the top with dithering, and a press opens the store
 * through the loader's AdController.
 */
package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ImageBannerSprite
extends Sprite {
    private BannerImageLoader loader;

    ImageBannerSprite(BannerImageLoader bannerImageLoader, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // pY is ignored; the banner is always at y 0.
        super(pX, 0.0f, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
        this.loader = bannerImageLoader;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (touchEvent.isActionDown()) {
            this.loader.banner.openMarket();
        }
        // Every event is consumed, but only the down action opens the store.
        return true;
    }
}
