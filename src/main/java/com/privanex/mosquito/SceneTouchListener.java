/*
 * Handles scene touches for GameScene. The first touch while no marker is active centres the touch
 * marker on the touch point at a random rotation and sets markerActive. Later touches leave it
 * alone until TouchMarkerSprite clears the flag.
 */
package com.privanex.mosquito;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchListener
implements IOnSceneTouchListener {
    private GameScene scene;
    private MainActivity activity;

    SceneTouchListener(GameScene gameScene, MainActivity mainActivity) {
        this.scene = gameScene;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
        if (!this.scene.activity.markerActive) {
            this.scene.touchMarker.setPosition(touchEvent.getX() - this.scene.activity.markerSize / 2.0f, touchEvent.getY() - this.scene.activity.markerSize / 2.0f);
            this.scene.touchMarker.setVisible(true);
            this.scene.activity.markerActive = true;
            // nextInt(360) gives a rotation from 0 to 359 degrees.
            this.scene.touchMarker.setRotation(this.scene.activity.random.nextInt(360));
        }
        return true;
    }
}
