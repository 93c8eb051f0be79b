/*
 * Tiled main-menu sprite that toggles the activity's sleepOn flag on touch-down. Tile 0 shows on
 * and tile 1 shows off, matching the tile MainMenuScene picks at start-up, and the new value is
 * saved at once.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sleep on/off toggle. Tile 0 means on and tile 1 means off.
 */
final class OptionToggleButton extends AnimatedSprite {
    private MainMenuScene menu;
    private MainActivity activity;
    OptionToggleButton(MainMenuScene menu, float x, float y, float w, float h, ITiledTextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        // The y argument is not used; the sprite is always placed at y 530, the same value
        // MainMenuScene passes.
        super(x, 530, w, h, r, v);
        this.menu = menu;
        this.activity = activity;
    }
    /**
     * Flips sleepOn and its tile, then saves. Volume is not changed here.
     */
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown()) {
            if (menu.activity.sleepOn) {
                menu.activity.sleepOn = false;
                // The tile is changed through menu.sleepButton, which is the field MainMenuScene
                // stores this sprite in.
                menu.sleepButton.setCurrentTileIndex(1);
            }
            else {
                menu.activity.sleepOn = true;
                menu.sleepButton.setCurrentTileIndex(0);
            }
            menu.activity.saveSettings();
        }
        // Returning true consumes all touches, so only the down action toggles and moves or
        // releases change nothing.
        return true;
    }
}
