/*
 * Provides the banner sprite that AdController builds first; BannerImageLoader detaches and
 * disposes it once a downloaded image is ready.
 */
package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Initial banner drawn from adsRegion until a downloaded image replaces it. A tap opens the
 * store.
 */
final class BannerSprite2
extends Sprite {
    private AdController banner;
    private MainActivity activity;

    BannerSprite2(AdController adController, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity mainActivity) {
        // pY is ignored, so the banner always sits at y 0.
        super(pX, 0.0f, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
        this.banner = adController;
        this.activity = mainActivity;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is turned on after the default pre-draw setup, on every draw.
        pGLState.enableDither();
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down action opens the store; returning true consumes every event.
        if (touchEvent.isActionDown()) {
            this.banner.openMarket();
        }
        return true;
    }
}
