/*
 * Handles touches on the key sprite at the bottom left, which MainActivity holds as keySprite next
 * to lockSprite. Moving the finger drags the key along x only. dragOverTarget records overlap with
 * the lock, so the lock tile and key sound change only when the key enters or leaves it. Releasing
 * over the lock while in gameScene switches to mainMenuScene; releasing elsewhere snaps the key
 * back.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Key button. Dragging it horizontally onto the bottom-right lock and releasing opens the
 * main menu.
 */
final class DragButtonSprite
extends Sprite {
    private GameScene scene;
    private MainActivity activity;

    DragButtonSprite(GameScene gameScene, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity mainActivity) {
        // pX, pWidth and pHeight are ignored: the key always starts at x 0 and is 70x70.
        super(0.0f, pY, 70.0f, 70.0f, pTextureRegion, vertexBufferObjectManager);
        this.scene = gameScene;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (touchEvent.isActionMove()) {
            // Subtracting 35, half the 70 width, centres the key under the finger; y never
            // changes.
            this.scene.activity.keySprite.setX(touchEvent.getX() - 35.0f);
            // Changing the tile and playing the sound only on a change of dragOverTarget gives one
            // sound per crossing, not one per move event.
            if (!this.scene.activity.dragOverTarget && this.scene.activity.keySprite.collidesWith(this.scene.activity.lockSprite)) {
                this.scene.activity.dragOverTarget = true;
                this.scene.activity.lockSprite.setCurrentTileIndex(1);
                if (this.scene.activity.keySound != null) {
                    this.scene.activity.keySound.play();
                }
            } else if (this.scene.activity.dragOverTarget && !this.scene.activity.keySprite.collidesWith(this.scene.activity.lockSprite)) {
                this.scene.activity.dragOverTarget = false;
                this.scene.activity.lockSprite.setCurrentTileIndex(0);
                if (this.scene.activity.keySound != null) {
                    this.scene.activity.keySound.play();
                }
            }
        }
        if (touchEvent.isActionUp()) {
            if (this.scene.activity.keySprite.collidesWith(this.scene.activity.lockSprite)) {
                // Only from gameScene; a release over the lock in any other scene leaves the key
                // where it is.
                if (this.scene.activity.currentSceneName.equals("gameScene")) {
                    try {
                        // Switches to the menu, then resets the key to x 0 and the lock to tile 0,
                        // so the lock shows closed when play resumes.
                        this.scene.activity.mEngine.setScene(this.scene.activity.mainMenuScene);
                        this.scene.activity.currentSceneName = "optionsScene";
                        this.scene.activity.showBannerOnUi();
                        if (this.scene.activity.unlockSound != null) {
                            this.scene.activity.unlockSound.play();
                        }
                        if (this.scene.activity.backgroundMusic != null && this.scene.activity.backgroundMusic.isPlaying()) {
                            this.scene.activity.backgroundMusic.pause();
                        }
                        this.scene.activity.keySprite.setX(0.0f);
                        this.scene.activity.dragOverTarget = false;
                        this.scene.activity.lockSprite.setCurrentTileIndex(0);
                    } catch (Exception exception) {
                        return true;
                    }
                }
            } else {
                this.scene.activity.keySprite.setX(0.0f);
            }
        }
        return true;
    }
}
