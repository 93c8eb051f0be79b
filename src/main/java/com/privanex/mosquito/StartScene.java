package com.privanex.mosquito;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Start scene: the background, a start button that leads on to the options, and an info button
 * that opens the ads and consent dialog.
 */
public final class StartScene extends Scene {

	final MainActivity activity;

	public StartScene(MainActivity gameActivity) {
		this.activity = gameActivity;
		Sprite background = new Sprite(0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, activity.backgroundRegion, activity.vertexBufferManager);
		this.attachChild(background);
		// Centred horizontally: the 262.5-wide button starts half its width, 131.25, left of the
		// camera's centre.
		Sprite startButton = new StartButton(this, MainActivity.cameraWidth / 2f - 131.25f, 300, 262.5f, 131.25f, activity.mainMenuRegion, activity.vertexBufferManager, activity);
		startButton.setZIndex(3);
		this.attachChild(startButton);
		// Attaching alone delivers no touches; the scene passes them only to registered areas.
		registerTouchArea(startButton);
		// The 100-wide info button is centred the same way, at centre - 50.
		Sprite infoButton = new InfoButton(this, MainActivity.cameraWidth / 2f - 50, 520, 100, 100, activity.consentRegion, activity.vertexBufferManager, activity);
		infoButton.setZIndex(3);
		this.attachChild(infoButton);
		registerTouchArea(infoButton);
		// Applies the z-index 3 set on both buttons, so they draw above the background whatever
		// the attach order.
		this.sortChildren();
	}
}
