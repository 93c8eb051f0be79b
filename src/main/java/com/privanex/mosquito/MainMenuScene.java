/*
 * Builds the main menu as an AndEngine scene. Each sprite is a touch subclass holding this scene;
 * it is attached with a z-index and registered as a touch area. The toggles read and write musicOn
 * and sleepOn on the activity. soundButton and sleepButton are package-visible so their own
 * handlers can switch tiles. The starting tiles and music volume come from the activity's flags
 * during construction, and the children are sorted once at the end.
 */
package com.privanex.mosquito;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Main-menu scene: the play button, two option rows with icons, sound and sleep toggles and a back
 * button, all drawn on a white background.
 */
public final class MainMenuScene extends Scene {
    
    final MainActivity activity;
    /**
     * Field initialisers run in order, so buttonHeight sees buttonWidth and becomes 150 / 2 = 75.
     */
    private float buttonWidth = 150;
    private float buttonHeight = buttonWidth / 2;
    /**
     * Side length used to lay out the option rows and icons.
     */
    private float cellSize = 70;
    private Sprite playButton;
    private OptionButton firstOptionButton;
    private OptionButton secondOptionButton;
    private Sprite firstOptionIcon;
    private Sprite secondOptionIcon;
    AnimatedSprite soundButton;
    AnimatedSprite sleepButton;
    private Sprite backButton;

    public MainMenuScene(final MainActivity activity) {
        super();
        this.activity = activity;
        this.setBackground(new Background(1f, 1f, 1f));
        // The sprite is 150 * 1.75 = 262.5 wide and 75 * 1.75 = 131.25 high. The x given here
        // assumes the unscaled width and is corrected on the next line.
        playButton = new PlayButton(this, ((MainActivity.cameraWidth*2)/4f) - buttonWidth / 2, activity.playButtonY, buttonWidth*1.75f, buttonHeight*1.75f, activity.playRegion, activity.vertexBufferManager, activity);
        // Re-centres on the real width: x = cameraWidth / 2 - 131.25.
        playButton.setPosition(((MainActivity.cameraWidth*2)/4f) - playButton.getWidth() / 2, playButton.getY());
        playButton.setZIndex(3);
        this.attachChild(playButton);
        // Without registerTouchArea, onAreaTouched would never be called for the sprite.
        registerTouchArea(playButton);
        // First option row: x = (70 + 10) * 2 + 20 = 180, width 70 * 4 - 10 = 270, height 70, at y
        // 360. The last argument, 0 here and 1 below, tells the two rows apart.
        firstOptionButton = new OptionButton(activity, (cellSize+10)*2+20, 360, cellSize*4-10, cellSize, activity.sizeScaleRegion, MainActivity.hexToUnitFloat("24"), MainActivity.hexToUnitFloat("dc"), MainActivity.hexToUnitFloat("00"), 0);
        firstOptionButton.setZIndex(5);
        this.attachChild(firstOptionButton);
        secondOptionButton = new OptionButton(activity, (cellSize+10)*2+20, 440, cellSize*4-10, cellSize, activity.speedRegion, MainActivity.hexToUnitFloat("ce"), MainActivity.hexToUnitFloat("e6"), MainActivity.hexToUnitFloat("00"), 1);
        secondOptionButton.setZIndex(5);
        this.attachChild(secondOptionButton);
        // Icon for the first row: x = 10, because the (cellSize + 10) * 0 term is zero. It is 140
        // wide, so it ends at 150, left of the option button at 180.
        firstOptionIcon = new Sprite((cellSize+10)*0+10, 360, cellSize*2, cellSize, activity.sizeRegion, activity.vertexBufferManager);
        firstOptionIcon.setZIndex(3);
        this.attachChild(firstOptionIcon);
        secondOptionIcon = new Sprite((cellSize+10)*0+10, 440, cellSize*2, cellSize, activity.infoRegion, activity.vertexBufferManager);
        secondOptionIcon.setZIndex(3);
        this.attachChild(secondOptionIcon);
        registerTouchArea(firstOptionButton);
        registerTouchArea(secondOptionButton);
        // Width 300 starting at cameraWidth / 2 - 150 centres the toggle horizontally.
        soundButton = new SoundToggleButton(this, (MainActivity.cameraWidth / 2f - buttonWidth), 620, buttonWidth*2, buttonHeight, activity.soundTiledRegion, activity.vertexBufferManager, activity);
        soundButton.setZIndex(3);
        this.attachChild(soundButton);
        registerTouchArea(soundButton);
        // Tile 1 shows the "off" state, tile 0 the "on" state
        if (!activity.musicOn) {
            if (activity.backgroundMusic != null) {
                activity.backgroundMusic.setVolume(0f);
            }
            soundButton.setCurrentTileIndex(1);
        }
        else {
            if (activity.backgroundMusic != null) {
                activity.backgroundMusic.setVolume(1f);
            }
            soundButton.setCurrentTileIndex(0);
        }
        // The sleep toggle uses the same centred 300-wide layout as the sound toggle, one row
        // higher at y 530.
        sleepButton = new OptionToggleButton(this, (MainActivity.cameraWidth / 2f - buttonWidth), 530, buttonWidth*2, buttonHeight, activity.sleepTiledRegion, activity.vertexBufferManager, activity);
        sleepButton.setZIndex(3);
        this.attachChild(sleepButton);
        registerTouchArea(sleepButton);
        if (!activity.sleepOn) {
            sleepButton.setCurrentTileIndex(1);
        }
        else {
            sleepButton.setCurrentTileIndex(0);
        }
        // Size is 150 * 0.7 = 105 by 75 * 0.7 = 52.5, and x = cameraWidth / 4 - 52.5 - 30.
        // BackButton itself fixes y at 720.
        backButton = new BackButton(this, (MainActivity.cameraWidth*1/4f - buttonWidth/2*0.7f) - 30, 720, buttonWidth*0.7f, buttonHeight*0.7f, activity.backImageRegion, activity.vertexBufferManager, activity);
        backButton.setZIndex(3);
        this.attachChild(backButton);
        registerTouchArea(backButton);
        // Applies the z-indexes set above. Without this call, children would draw in attach order.
        this.sortChildren();
    }    
}
