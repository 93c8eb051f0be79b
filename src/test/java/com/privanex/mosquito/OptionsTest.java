/*
 * Taps the options rows and checks that each change takes effect at once, survives into a new
 * activity and reaches the mosquito sprite and the music volume; also checks the hex-to-fraction
 * parser.
 */
package com.privanex.mosquito;

import static org.junit.Assert.*;

import org.junit.Test;

public class OptionsTest extends GameDriver {
    @Test
    public void optionRowsAreSavedAndButtonsLeadBackAndToTheGame() {
        launchToStartScene(1);
        activity.openOptionsScene();
        MainMenuScene options = activity.mainMenuScene;
        assertSame(options, activity.mEngine.getScene());

        tap(240, 657); // sound toggle
        assertFalse(activity.musicOn);
        assertEquals(0f, activity.backgroundMusic.getVolume(), 0f);
        assertEquals(1, options.soundButton.getCurrentTileIndex());
        tap(240, 567); // sleep toggle
        assertFalse(activity.sleepOn);
        assertEquals(1, options.sleepButton.getCurrentTileIndex());
        // The size and speed rows span x from 180 to 450 (270 wide). Half way gives a scale of
        // 0.9, and a quarter gives a base speed of 160 with a range of 320, twice the base.
        tap(180 + 270 * 0.5f, 395); // size row, half way
        assertEquals(0.9f, activity.mouseScale, 1e-4f);
        assertEquals(0.9f, activity.mosquitoSprite.getScaleX(), 1e-4f);
        tap(180 + 270 * 0.25f, 475); // speed row, a quarter of the way
        assertEquals(160f, activity.baseSpeed, 1e-3f);
        assertEquals(320, activity.speedRange);

        tap(90, 746); // back
        assertSame(activity.startScene, activity.mEngine.getScene());
        assertEquals("startScene", activity.currentSceneName);
        activity.openOptionsScene();
        tap(240, 245); // play
        assertSame(activity.gameScene, activity.mEngine.getScene());
        assertEquals("gameScene", activity.currentSceneName);

        // Pausing the activity before relaunching lets the new activity read the saved rows, which
        // the assertions below confirm.
        controller.pause();
        launchToStartScene(1); // a new activity reads what the rows saved
        assertFalse(activity.musicOn);
        assertFalse(activity.sleepOn);
        assertEquals(0.9f, activity.mouseScale, 1e-4f);
        assertEquals(160f, activity.baseSpeed, 1e-3f);
        assertEquals(320, activity.speedRange);
        assertEquals(0f, activity.backgroundMusic.getVolume(), 0f);
    }

    @Test
    public void hexToUnitFloatScalesByteValues() {
        assertEquals(1f, MainActivity.hexToUnitFloat("ff"), 0f);
        assertEquals(0f, MainActivity.hexToUnitFloat("00"), 0f);
        assertEquals(128 / 255f, MainActivity.hexToUnitFloat("80"), 1e-6f);
        assertEquals(220 / 255f, MainActivity.hexToUnitFloat("DC"), 1e-6f);
        assertEquals(256 / 255f, MainActivity.hexToUnitFloat("100"), 1e-6f);
        assertThrows(NumberFormatException.class, () -> MainActivity.hexToUnitFloat("zz"));
    }
}
