/*
 * Splash scene: a full-screen background with a horizontal line near the bottom, which animateLine
 * shrinks away over five seconds.
 */
package com.privanex.mosquito;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public final class IntroScene extends Scene {

	// ///////////////////
	// Variables
	// /////////////////
	
	private MainActivity activity;
	
	private Line line;
	private ScaleModifier scaleModifier = new ScaleModifier(0, 0f, 0f);
	
	// Background sprite
	private Sprite backgroundSprite;


	public IntroScene(MainActivity gameActivity) {
		this.activity = gameActivity;
		// The line runs from 1/8 to 7/8 of the camera width, 100 units below the camera height,
		// and is 25 wide.
		line = new Line(MainActivity.cameraWidth / 8.0F, MainActivity.cameraHeight - 100, MainActivity.cameraWidth * 7 / 8.0F, MainActivity.cameraHeight - 100, 25f, activity.getVertexBufferObjectManager());
		backgroundSprite = new IntroBackgroundSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, activity.splashRegion, activity.getVertexBufferObjectManager());
		this.attachChild(backgroundSprite);
		
		line.setColor(MainActivity.hexToUnitFloat("ff"), MainActivity.hexToUnitFloat("ff"), MainActivity.hexToUnitFloat("ff"));
		this.attachChild(line);
		line.setZIndex(11);
		// The scale center's x equals the line's length, 7/8 - 1/8 = 6/8 of the camera width.
		line.setScaleCenter(MainActivity.cameraWidth * 6 / 8.0F, 0);
		// A scale of 0 hides the line until animateLine runs.
		line.setScale(0f);
		this.sortChildren();
	}
	
	public final void animateLine() {
		// Reset modifier
		line.unregisterEntityModifier(scaleModifier);
		// Unregistering first lets a repeat call restart the animation: x scale jumps to 1 and
		// falls to 0 over 5 s while y scale stays 1.
		scaleModifier.reset(5, 1, 0, 1, 1);
		line.registerEntityModifier(scaleModifier);
	}
	
}
