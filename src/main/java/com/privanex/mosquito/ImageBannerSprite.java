package com.privanex.mosquito;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Banner built from a downloaded image. A tap opens the store page for the package loaded with it.
 */
final class ImageBannerSprite
extends Sprite {
    private BannerImageLoader loader;

    ImageBannerSprite(BannerImageLoader bannerImageLoader, float f, float f2, float f3, float f4, ITextureRegion iTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // The y argument is ignored. The banner always sits at the top.
        super(f, 0.0f, f3, f4, iTextureRegion, vertexBufferObjectManager);
        this.loader = bannerImageLoader;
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
            this.loader.banner.openMarket();
        }
        return true;
    }
}
