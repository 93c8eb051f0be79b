package com.privanex.mosquito;

import static org.junit.Assert.*;

import android.hardware.Sensor;
import android.view.MotionEvent;
import java.util.Random;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class GameplayTest extends GameDriver {
    /** Every draw is the largest value: sleep is always chosen, launches go down-right. */
    static final Random HIGHEST = new Random() {
        // Only nextInt(int) is fixed; nextBoolean, nextFloat and other draws still come from the
        // real Random.
        @Override
        public int nextInt(int bound) {
            return bound - 1;
        }
    };

    void shake(float x, float y, float z) {
        // The event goes straight to the activity's onSensorChanged, so no sensor registration is
        // needed.
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).build());
    }

    @Test
    public void mosquitoFliesRestsSleepsWakesAndTheKeyOpensTheOptions() {
        launchToStartScene(1);
        // Set before play, so the first launch direction is already drawn from HIGHEST.
        activity.random = HIGHEST;
        activity.openOptionsScene();
        touch(MotionEvent.ACTION_DOWN, 240, 245); // play (a release would drop a marker in the game)
        assertTrue(activity.isMoving);
        assertTrue(activity.backgroundMusic.isPlaying());
        run(1000); // from the top-left corner it reaches the right edge and bounces back
        assertTrue(activity.velocityX < 0);
        assertTrue(activity.mosquitoSprite.getX() > 0 && activity.mosquitoSprite.getX() < 480);

        activity.nextActionDelay = 0; // flight time is up
        run(50);
        assertFalse(activity.isMoving);
        assertFalse(activity.backgroundMusic.isPlaying());
        // Resting frames are tiles 2 to 5; sleeping ones start at tile 6.
        assertTrue(activity.mosquitoSprite.getCurrentTileIndex() >= 2 && activity.mosquitoSprite.getCurrentTileIndex() <= 5);
        activity.nextActionDelay = 0; // rest time is up
        run(50);
        assertTrue(activity.sleeping);
        assertTrue(activity.mosquitoSprite.getCurrentTileIndex() >= 6);

        // The first reading seeds the baseline. The second moves only x, by 1.5, which is above
        // the threshold and wakes the mosquito.
        shake(0, 0, 9.8f);
        shake(1.5f, 0, 9.8f);
        assertTrue(activity.isMoving);
        assertTrue(activity.backgroundMusic.isPlaying());

        activity.mosquitoSprite.setPosition(100, 300);
        activity.velocityX = 300;
        activity.velocityY = 0;
        // The stored velocity and the physics handler are set together, so the motion matches the
        // fields the rules read.
        activity.physicsHandler.setVelocity(300, 0);
        tap(300, 348); // empty ground ahead of the mosquito
        assertTrue(activity.markerActive);
        assertTrue(activity.gameScene.touchMarker.isVisible());
        // The sprite's centre is 48 px in from its corner, at (148, 348), so the marker lies 152
        // px straight ahead. That takes about 0.5 s at 300 px/s, well inside the 2 s limit.
        assertTrue(runUntil(() -> !activity.markerActive, 2000));
        assertFalse(activity.isMoving);
        assertFalse(activity.gameScene.touchMarker.isVisible());

        float x = activity.mosquitoSprite.getX() + 48, y = activity.mosquitoSprite.getY() + 48;
        tap(x, y); // on the mosquito
        assertTrue(activity.isMoving);

        touch(MotionEvent.ACTION_DOWN, 35, 765); // the key, dragged onto the lock
        touch(MotionEvent.ACTION_MOVE, 445, 765);
        // The lock opens and the key sound plays as soon as the key reaches it, before the
        // release.
        assertEquals(1, activity.lockSprite.getCurrentTileIndex());
        assertEquals(1, activity.keySound.getPlayCount());
        touch(MotionEvent.ACTION_UP, 445, 765);
        assertSame(activity.mainMenuScene, activity.mEngine.getScene());
        assertEquals("optionsScene", activity.currentSceneName);
        assertEquals(1, activity.unlockSound.getPlayCount());
        assertFalse(activity.backgroundMusic.isPlaying());
        // After unlocking, the key is back at the left edge.
        assertEquals(0f, activity.keySprite.getX(), 0f);
    }

    /** A game scene on an activity that is only created: no startup, the rules run at once. */
    void createdGame() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        activity.loadTextures();
        activity.gameScene = new GameScene(activity);
        activity.currentSceneName = "gameScene";
        // A delay this large keeps the flight timer from changing state during these checks.
        activity.nextActionDelay = 1_000_000;
    }

    void bounce(float x, float y, float vx, float vy) {
        activity.isMoving = true;
        activity.mosquitoSprite.setPosition(x, y);
        activity.velocityX = vx;
        activity.velocityY = vy;
        // A zero elapsed time moves nothing, so only the edge rules act on the position and
        // velocity just set.
        activity.mosquitoSprite.onUpdate(0);
    }

    @Test
    public void edgesTurnTheVelocityInward() {
        createdGame();
        bounce(-20, 300, -100, 50); // left
        assertTrue(activity.velocityX > 0);
        bounce(420, 300, 100, 50); // right
        assertTrue(activity.velocityX < 0);
        bounce(200, -20, 50, -100); // top
        assertTrue(activity.velocityY > 0);
        bounce(200, 740, 50, 100); // bottom
        assertTrue(activity.velocityY < 0);
        bounce(-20, 300, 100, 50); // past the left edge but already leaving it
        assertEquals(100f, activity.velocityX, 0f);
        assertEquals(50f, activity.velocityY, 0f);
        bounce(200, 300, -100, -100); // inside: nothing changes
        assertEquals(-100f, activity.velocityX, 0f);
    }

    @Test
    public void shakeNeedsOneAxisToMoveMoreThanThreshold() {
        createdGame();
        activity.isMoving = false;
        shake(5, 5, 5); // the first reading only seeds the baseline
        assertFalse(activity.isMoving);
        shake(5.7f, 5.7f, 5.7f);
        // Each step is 0.7 per axis, under the threshold. 6.4 is 1.4 from the first reading, so
        // the baseline must follow every reading, or this would count as a shake.
        shake(6.4f, 6.4f, 6.4f); // a slow tilt in small steps
        assertFalse(activity.isMoving);
        // Each reading moves exactly one axis 0.9 from the one before (x, then y, then z), so any
        // single axis alone must trigger.
        float[][] shakes = {{7.3f, 6.4f, 6.4f}, {7.3f, 7.3f, 6.4f}, {7.3f, 7.3f, 7.3f}};
        for (float[] s : shakes) {
            // Reset each time, so every reading has to set it anew.
            activity.isMoving = false;
            shake(s[0], s[1], s[2]);
            assertTrue(activity.isMoving);
        }
        activity.isMoving = false;
        activity.currentSceneName = "optionsScene";
        shake(0, 0, 0); // ignored outside the game
        assertFalse(activity.isMoving);
    }
}
