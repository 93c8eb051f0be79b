/*
 * Builds the play scene: a white background, a hidden touch marker, the animated mosquito driven
 * by a PhysicsHandler, and a bottom strip of key, slide and lock sprites. The constructor stores
 * mosquitoSprite, physicsHandler, keySprite, lockSprite and slideSprite on MainActivity, where
 * MosquitoSprite, DragButtonSprite, TouchMarkerSprite and SceneTouchListener read them.
 * MainActivity's regions, sizes and velocities must be set before this runs.
 */
package com.privanex.mosquito;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public final class GameScene
extends Scene {
    final MainActivity activity;
    Sprite touchMarker;

    public GameScene(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.setBackground(new Background(1.0f, 1.0f, 1.0f));
        // Touches that reach the scene place the marker through SceneTouchListener.
        this.setOnSceneTouchListener(new SceneTouchListener(this, mainActivity));
        this.touchMarker = new TouchMarkerSprite(this, 0.0f, 0.0f, mainActivity.pointerRegion, mainActivity.vertexBufferManager, mainActivity);
        this.touchMarker.setSize(mainActivity.markerSize, mainActivity.markerSize);
        this.touchMarker.setVisible(false);
        // Rotating about the centre lets the random rotation from SceneTouchListener spin the
        // marker in place.
        this.touchMarker.setRotationCenter(mainActivity.markerSize / 2.0f, mainActivity.markerSize / 2.0f);
        this.attachChild(this.touchMarker);
        this.touchMarker.setZIndex(2);
        mainActivity.mosquitoSprite = new MosquitoSprite(this, 0.0f, 0.0f, mainActivity.mouseTiledRegion, mainActivity.vertexBufferManager, mainActivity);
        this.attachChild(mainActivity.mosquitoSprite);
        // Loops frames 0 and 1 at 25 ms each.
        mainActivity.mosquitoSprite.animate(new long[]{25, 25}, 0, 1, true);
        mainActivity.mosquitoSprite.setSize(mainActivity.mosquitoWidth, mainActivity.mosquitoHeight);
        this.registerTouchArea(mainActivity.mosquitoSprite);
        mainActivity.mosquitoSprite.setRotationCenter(mainActivity.mosquitoWidth / 2.0f, mainActivity.mosquitoHeight / 2.0f);
        mainActivity.physicsHandler = new PhysicsHandler(mainActivity.mosquitoSprite);
        mainActivity.mosquitoSprite.registerUpdateHandler(mainActivity.physicsHandler);
        mainActivity.physicsHandler.setVelocity(mainActivity.velocityX, mainActivity.velocityY);
        // atan2 gives the heading of the velocity, and the sprite is turned to heading + 90. A
        // velocity straight to the right (0°) gives rotation 90; vx = vy = 100 gives 45° and
        // rotation 135.
        mainActivity.rotationAngle = (float)Math.atan2(mainActivity.velocityY, mainActivity.velocityX);
        // radians to degrees
        mainActivity.rotationAngle = (float)((double)mainActivity.rotationAngle * 57.29577951308232);
        mainActivity.mosquitoSprite.setRotation(mainActivity.rotationAngle + 90.0f);
        // Scaling about the centre keeps the sprite's middle fixed; MosquitoSprite's edge tests
        // allow for this.
        mainActivity.mosquitoSprite.setScaleCenter(mainActivity.mosquitoSprite.getWidth() / 2.0f, mainActivity.mosquitoSprite.getHeight() / 2.0f);
        mainActivity.mosquitoSprite.setScale(mainActivity.mouseScale);
        // Later move and up events go to the area touched on down, which lets the key drag keep
        // working when the finger leaves it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        // Starts the flight timer that MosquitoSprite compares with nextActionDelay.
        mainActivity.lastLaunchTime = System.currentTimeMillis();
        // The key sits at the bottom left, y = cameraHeight - 70, and the lock at the bottom
        // right.
        mainActivity.keySprite = new DragButtonSprite(this, 0.0f, MainActivity.cameraHeight - 70.0f, 70.0f, 70.0f, mainActivity.keyRegion, mainActivity.vertexBufferManager, mainActivity);
        this.attachChild(mainActivity.keySprite);
        mainActivity.keySprite.setZIndex(3);
        mainActivity.keySprite.setAlpha(0.15f);
        this.registerTouchArea(mainActivity.keySprite);
        mainActivity.lockSprite = new AnimatedSprite(MainActivity.cameraWidth - 70.0f, MainActivity.cameraHeight - 70.0f, 70.0f, 70.0f, mainActivity.lockTiledRegion, mainActivity.vertexBufferManager);
        this.attachChild(mainActivity.lockSprite);
        mainActivity.lockSprite.setZIndex(2);
        mainActivity.lockSprite.setAlpha(0.15f);
        mainActivity.lockSprite.setCurrentTileIndex(0);
        // The slide strip fills the gap between key and lock: it starts at x 70 and is cameraWidth
        // - 140 wide, so 660 on an 800-wide camera.
        mainActivity.slideSprite = new Sprite(70.0f, MainActivity.cameraHeight - 70.0f, MainActivity.cameraWidth - 140.0f, 70.0f, mainActivity.slideRegion, mainActivity.vertexBufferManager);
        this.attachChild(mainActivity.slideSprite);
        this.registerTouchArea(mainActivity.slideSprite);
        mainActivity.slideSprite.setZIndex(1);
        mainActivity.slideSprite.setAlpha(0.15f);
        mainActivity.alphaModifier = new AlphaModifier(0.0f, 0.0f, 0.0f, mainActivity.easeFunction);
        // Sorts once, after every z-index is set: slide strip 1, marker and lock 2, key button
        // 3.
        this.sortChildren();
    }
}
