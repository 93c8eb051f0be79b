/*
 * White loading screen with a framed bar whose white fill shrinks to uncover the bar.
 * animateProgress restarts that animation, and subclasses may retime it.
 */
package com.privanex.mosquito;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {
	
	private MainActivity activity;
	
    private Sprite frameSprite;
    private float barWidth = 360;
    private Sprite barSprite;
    ScaleModifier scaleModifier;
    Sprite fillSprite;

	public LoadingScene(MainActivity gameActivity) {
        this.activity = gameActivity;
        // x = camera width / 2 - 240 centers the 480-wide frame.
        frameSprite = new LoadingBarSprite(this, MainActivity.cameraWidth / 2.0F - 240, 350, 480f, 120f, activity.loadingRegion, activity.vertexBufferManager);
        setBackground(new Background(1, 1, 1));
        this.attachChild(frameSprite);
        frameSprite.setZIndex(10);
        
        // The bar sits 20 below the frame, at y = 350 + 120 + 20 = 490, and is centered with a
        // width of 360.
        barSprite = new Sprite(MainActivity.cameraWidth / 2.0F - barWidth / 2, frameSprite.getY()+frameSprite.getHeight()+20, barWidth, 30f, activity.rectangleRegion, activity.vertexBufferManager);
        barSprite.setColor(MainActivity.hexToUnitFloat("00"), MainActivity.hexToUnitFloat("93"), MainActivity.hexToUnitFloat("df"));
        this.attachChild(barSprite);
        barSprite.setZIndex(10);
		
        // The fill is inset 5 on every side of the bar: x + 5, y 495, width 350, and height 20
        // inside a bar 30 high.
        fillSprite = new Sprite(MainActivity.cameraWidth / 2.0F - barWidth / 2 + 5, frameSprite.getY()+frameSprite.getHeight()+20+5, barWidth-10, 20f, activity.rectangleRegion, activity.vertexBufferManager);
        fillSprite.setColor(1, 1, 1);
        this.attachChild(fillSprite);
        fillSprite.setZIndex(11);
        // Scaling about the right edge keeps that edge fixed, so as the x scale falls the fill
        // uncovers the bar from the left.
        fillSprite.setScaleCenter(fillSprite.getWidth(), 0);
        scaleModifier = new ScaleModifier(0, 0f, 0f);
        
        this.sortChildren();		
	}
	
	public void animateProgress() {
		// Reset modifier
		fillSprite.unregisterEntityModifier(scaleModifier);
		// The fill's x scale goes from 1 to 0 over 3.6 s; its y scale stays 1.
		scaleModifier.reset(3.6f, 1, 0, 1, 1);
		fillSprite.registerEntityModifier(scaleModifier);
	}
}
