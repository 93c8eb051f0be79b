/*
 * Drives the mosquito each frame: a timed cycle of flight, rest and sleep, plus bouncing off the
 * screen edges while flying. isMoving, sleeping, lastLaunchTime, lastRestTime and nextActionDelay
 * on MainActivity select the phase, and launchMouse, startRest and startSleep switch it. The
 * PhysicsHandler that GameScene registered does the moving, so a bounce only sets a new velocity
 * on it and turns the sprite to match. Touching the mosquito centres it on the finger and launches
 * it.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MosquitoSprite
extends AnimatedSprite {
    private GameScene scene;
    private MainActivity activity;

    MosquitoSprite(GameScene gameScene, float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, MainActivity mainActivity) {
        // pX and pY are ignored; the sprite starts at 0,0.
        super(0.0f, 0.0f, pTiledTextureRegion, vertexBufferObjectManager);
        this.scene = gameScene;
        this.activity = mainActivity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Centres the unscaled sprite on the touch: a width of 60 and a touch at x 200 give x 170.
        this.setPosition(touchEvent.getX() - this.getWidth() / 2.0f, touchEvent.getY() - this.getHeight() / 2.0f);
        // Every touch event on the sprite, moves included, calls launchMouse.
        this.scene.activity.launchMouse();
        return true;
    }

    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // Timing uses wall-clock milliseconds, not the frame delta pSecondsElapsed.
        long now = System.currentTimeMillis();
        // Flight ends once nextActionDelay ms have passed since lastLaunchTime: with a delay of
        // 3000 the rest starts on the first frame after 3000 ms.
        if (now - this.scene.activity.lastLaunchTime > this.scene.activity.nextActionDelay && this.scene.activity.isMoving) {
            this.scene.activity.startRest();
        }
        // Once the rest has lasted nextActionDelay, it either sleeps or flies again. When sleep
        // is allowed, the choice is 50/50.
        if (now - this.scene.activity.lastRestTime > this.scene.activity.nextActionDelay && !this.scene.activity.isMoving && !this.scene.activity.sleeping) {
            if (this.scene.activity.sleepOn) {
                if (this.scene.activity.random.nextInt(2) == 1) {
                    this.scene.activity.startSleep();
                } else {
                    this.scene.activity.launchMouse();
                }
            } else {
                this.scene.activity.launchMouse();
            }
        }
        if (this.scene.activity.isMoving) {
            // bounce off the screen edges with a new random velocity; rotation is in degrees
            if (this.scene.activity.mosquitoSprite.getX() + this.scene.activity.mosquitoWidth / 2.0f * (1.0f - this.scene.activity.mosquitoSprite.getScaleX()) < 0.0f && this.scene.activity.velocityX < 0.0f) {
                // Each speed is baseSpeed + nextInt(speedRange): baseSpeed 100 and speedRange 50
                // give 100 to 149. x is made positive, away from the left edge; the sign of y is
                // random.
                this.scene.activity.velocityX = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                this.scene.activity.velocityY = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                if (this.scene.activity.random.nextInt(2) == 1) {
                    this.scene.activity.velocityY = -this.scene.activity.velocityY;
                }
                this.scene.activity.physicsHandler.setVelocity(this.scene.activity.velocityX, this.scene.activity.velocityY);
                this.scene.activity.rotationAngle = (float)Math.atan2(this.scene.activity.velocityY, this.scene.activity.velocityX);
                this.scene.activity.rotationAngle = (float)((double)this.scene.activity.rotationAngle * 57.29577951308232);
                this.scene.activity.mosquitoSprite.setRotation(this.scene.activity.rotationAngle + 90.0f);
            } else if (this.scene.activity.mosquitoSprite.getX() > MainActivity.cameraWidth - this.scene.activity.mosquitoWidth * this.scene.activity.mosquitoSprite.getScaleX() - this.scene.activity.mosquitoWidth / 2.0f * (1.0f - this.scene.activity.mosquitoSprite.getScaleX()) && this.scene.activity.velocityX > 0.0f) {
                this.scene.activity.velocityX = -this.scene.activity.baseSpeed - this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                this.scene.activity.velocityY = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                if (this.scene.activity.random.nextInt(2) == 1) {
                    this.scene.activity.velocityY = -this.scene.activity.velocityY;
                }
                this.scene.activity.physicsHandler.setVelocity(this.scene.activity.velocityX, this.scene.activity.velocityY);
                this.scene.activity.rotationAngle = (float)Math.atan2(this.scene.activity.velocityY, this.scene.activity.velocityX);
                this.scene.activity.rotationAngle = (float)((double)this.scene.activity.rotationAngle * 57.29577951308232);
                this.scene.activity.mosquitoSprite.setRotation(this.scene.activity.rotationAngle + 90.0f);
            }
            // The vertical test is separate and reads velocityY, which the horizontal branch may
            // just have replaced, so in a corner both, one or neither second bounce can follow.
            if (this.scene.activity.mosquitoSprite.getY() + this.scene.activity.mosquitoHeight / 2.0f * (1.0f - this.scene.activity.mosquitoSprite.getScaleY()) < 0.0f && this.scene.activity.velocityY < 0.0f) {
                this.scene.activity.velocityY = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                this.scene.activity.velocityX = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                if (this.scene.activity.random.nextInt(2) == 1) {
                    this.scene.activity.velocityX = -this.scene.activity.velocityX;
                }
                this.scene.activity.physicsHandler.setVelocity(this.scene.activity.velocityX, this.scene.activity.velocityY);
                this.scene.activity.rotationAngle = (float)Math.atan2(this.scene.activity.velocityY, this.scene.activity.velocityX);
                this.scene.activity.rotationAngle = (float)((double)this.scene.activity.rotationAngle * 57.29577951308232);
                this.scene.activity.mosquitoSprite.setRotation(this.scene.activity.rotationAngle + 90.0f);
            } else if (this.scene.activity.mosquitoSprite.getY() > MainActivity.cameraHeight - this.scene.activity.mosquitoHeight * this.scene.activity.mosquitoSprite.getScaleY() - this.scene.activity.mosquitoHeight / 2.0f * (1.0f - this.scene.activity.mosquitoSprite.getScaleY()) && this.scene.activity.velocityY > 0.0f) {
                // Bottom edge: y velocity is forced negative and the sign of x is random.
                this.scene.activity.velocityY = -this.scene.activity.baseSpeed - this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                this.scene.activity.velocityX = this.scene.activity.baseSpeed + this.scene.activity.random.nextInt(this.scene.activity.speedRange);
                if (this.scene.activity.random.nextInt(2) == 1) {
                    this.scene.activity.velocityX = -this.scene.activity.velocityX;
                }
                this.scene.activity.physicsHandler.setVelocity(this.scene.activity.velocityX, this.scene.activity.velocityY);
                this.scene.activity.rotationAngle = (float)Math.atan2(this.scene.activity.velocityY, this.scene.activity.velocityX);
                this.scene.activity.rotationAngle = (float)((double)this.scene.activity.rotationAngle * 57.29577951308232);
                this.scene.activity.mosquitoSprite.setRotation(this.scene.activity.rotationAngle + 90.0f);
            }
        }
        // Called last, so the animation and PhysicsHandler move the sprite with the velocity set
        // this frame.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
