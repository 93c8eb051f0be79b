/*
 * Starts play from the main menu on touch-down. It hides the interstitial, switches the engine to
 * the game scene, calls launchMouse and replays the alpha modifier on the slide sprite.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PlayButton extends Sprite {
    private MainMenuScene menu;
    private MainActivity activity;
    PlayButton(MainMenuScene menu, float x, float y, float w, float h, ITextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        super(x, y, w, h, r, v);
        this.menu = menu;
        this.activity = activity;
    }
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown()) {
            menu.activity.hideInterstitialOnUi();
            menu.activity.mEngine.setScene(menu.activity.gameScene);
            // Scene name is kept in step with the engine's scene for code that reads it.
            menu.activity.currentSceneName = "gameScene";
            menu.activity.launchMouse();
            // The shared modifier is unregistered, reset with (5f, 0.2f, 0f) and registered again,
            // so the same instance replays from its start on each play.
            menu.activity.slideSprite.unregisterEntityModifier(menu.activity.alphaModifier);
            menu.activity.alphaModifier.reset(5f, 0.2f, 0f);
            menu.activity.slideSprite.registerEntityModifier(menu.activity.alphaModifier);
        }
        // Consumes every touch on the button; only the down action starts a game.
        return true;
    }
}
