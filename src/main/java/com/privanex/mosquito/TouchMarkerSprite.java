/*
 * Watches, on each frame, whether the marker touches the mosquito. While markerActive is set and
 * the two overlap, the mosquito is put to rest and the marker is hidden and deactivated, so
 * SceneTouchListener can place it again on the next touch.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TouchMarkerSprite
extends Sprite {
    private GameScene scene;
    private MainActivity activity;

    TouchMarkerSprite(GameScene gameScene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity mainActivity) {
        super(0.0f, 0.0f, pTextureRegion, vertexBufferObjectManager);
        this.scene = gameScene;
        this.activity = mainActivity;
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // The overlap is tested even while the marker is hidden; only markerActive gates the
        // effect.
        if (this.collidesWith(this.scene.activity.mosquitoSprite) && this.scene.activity.markerActive) {
            this.scene.activity.startRest();
            this.scene.touchMarker.setVisible(false);
            this.scene.activity.markerActive = false;
        }
    }
}
