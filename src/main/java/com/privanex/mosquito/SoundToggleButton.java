/*
 * Tiled main-menu sprite that toggles background music on touch-down. It flips musicOn on the
 * activity, sets the volume to 0 or 1 when music is loaded, switches the tile and saves settings.
 * It uses the same tile convention as MainMenuScene's setup: 0 for on and 1 for off.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SoundToggleButton extends AnimatedSprite {
    private MainMenuScene menu;
    private MainActivity activity;
    SoundToggleButton(MainMenuScene menu, float x, float y, float w, float h, ITiledTextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        // The y argument is not used; the sprite is always placed at y 620, the value
        // MainMenuScene passes.
        super(x, 620, w, h, r, v);
        this.menu = menu;
        this.activity = activity;
    }
    /**
     * Flips musicOn, mutes or unmutes the music if it is loaded, updates the tile and
     * persists the setting. Touch-down only.
     */
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown()) {
            if (menu.activity.musicOn) {
                menu.activity.musicOn = false;
                // With no music object, the flag and tile still change and only the volume step is
                // skipped.
                if (menu.activity.backgroundMusic != null) {
                    menu.activity.backgroundMusic.setVolume(0f);
                }
                // The tile is changed through menu.soundButton, which is the field MainMenuScene
                // stores this sprite in.
                menu.soundButton.setCurrentTileIndex(1);
            }
            else {
                menu.activity.musicOn = true;
                if (menu.activity.backgroundMusic != null) {
                    menu.activity.backgroundMusic.setVolume(1f);
                }
                menu.soundButton.setCurrentTileIndex(0);
            }
            menu.activity.saveSettings();
        }
        // Returning true consumes all touches, so a single tap toggles once on its down action.
        return true;
    }
}
