package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Initial banner drawn from bannerRegion until a downloaded image replaces it. A tap opens the
 * store.
 */
final class BannerSprite2
extends Sprite {
    private AdController banner;
    private MainActivity activity;

    BannerSprite2(AdController adController, float f, float f2, float f3, float f4, ITextureRegion iTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity mainActivity) {
        // The y argument is ignored. The banner always sits at the top.
        super(f, 0.0f, f3, f4, iTextureRegion, vertexBufferObjectManager);
        this.banner = adController;
        this.activity = mainActivity;
    }

    @Override
    protected final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        // Dithering is enabled again each frame, after the base preDraw.
        gLState.enableDither();
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        // Acts only on action down, so one tap opens the store once.
        if (touchEvent.isActionDown()) {
            this.banner.openMarket();
        }
        return true;
    }
}
