/*
 * Main-menu sprite that switches back to the start scene on touch-down and keeps the activity's
 * scene name in step.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackButton extends Sprite {
    private MainMenuScene menu;
    private MainActivity activity;
    BackButton(MainMenuScene menu, float x, float y, float w, float h, ITextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        // The y argument is not used; the sprite is always placed at y 720.
        super(x, 720, w, h, r, v);
        this.menu = menu;
        this.activity = activity;
    }
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown()) {
            menu.activity.mEngine.setScene(menu.activity.startScene);
            // currentSceneName must match the scene set on the engine, since other code reads this
            // name.
            menu.activity.currentSceneName = "startScene";
        }
        // Returning true consumes every touch on the area, so moves and releases do nothing.
        return true;
    }
}
