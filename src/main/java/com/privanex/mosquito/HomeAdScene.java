/*
 * Loading screen that also builds and drives a full-screen ad overlay: a container sprite holds
 * the banner, a market-link button, a close button and a promo icon, and it slides in and out with
 * move modifiers. Loading runs as a chain: startLoading starts an AdLoadThread, which fetches the
 * list once through AdListLoadTask or, once listReady is set, calls pickPackage directly.
 * pickPackage then starts an AdShowThread, whose UI-thread runnable launches AdBitmapLoadTask.
 * When the slide-out ends, the hide modifier opens options and calls startLoading, which prepares
 * the next ad.
 */
package com.privanex.mosquito;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public final class HomeAdScene extends LoadingScene {

	// ///////////////////
	// Variables
	// /////////////////

	String bImageURL;
	InputStream is;
	BitmapSource bitmapSource;
	BitmapTextureAtlas textureAtlas;
	TextureRegion mBitmapTextureRegion;
	final MainActivity activity;
	String defaultPackage;
	/**
	 * Image name for the current pick: the selected package, with a suffix in landscape.
	 * AdShowRunnable downloads only while it is non-null.
	 */
	String orientedPackage = "";
	String selectedPackage = "";
	boolean imageReady = false;
	Bitmap bImage = null;
	private float slideDuration = 0.5f;
	private String adsBaseUrl = "https://ads.example/ads/";
	boolean listReady = false;
	/**
	 * Each package name appears as many times as its list count, so duplicates weight the random
	 * pick.
	 */
	protected ArrayList packageList = new ArrayList();
	boolean loading = false;

	Sprite containerSprite;
	Sprite bannerSprite;
	private Sprite promoIcon;

    private MoveModifier showModifier, hideModifier;

	// /////////////////////
	// Constructor
	// ///////////////////

	public HomeAdScene(final MainActivity gameActivity) {
		super(gameActivity);

		activity = gameActivity;
		defaultPackage = activity.otherAppPackage;

		// Add container sprite to reposition all ad elements
		containerSprite = new Sprite(0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, gameActivity.backgroundRegion, gameActivity.vertexBufferManager);
		attachChild(containerSprite);
		containerSprite.setZIndex(20);
		
		bannerSprite = new BannerSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, gameActivity.backgroundRegion, gameActivity.vertexBufferManager, gameActivity);
        final MarketLinkSprite marketLinkSprite = new MarketLinkSprite(this, 0, 0, 5, 5, gameActivity.yesRegion, gameActivity.vertexBufferManager, gameActivity);
        final CloseSprite closeSprite = new CloseSprite(this, 0, 0, 5, 5, gameActivity.noRegion, gameActivity.vertexBufferManager, gameActivity);
        
        containerSprite.attachChild(bannerSprite);
        bannerSprite.setZIndex(21);
        marketLinkSprite.setSize(100, 100);
        marketLinkSprite.setZIndex(22);
        // Pins the button 10 units in from the banner's left edge and 10 from its height. For a
        // banner 800 high, y = 800 - 100 - 10 = 690.
        marketLinkSprite.setPosition(10, bannerSprite.getHeight()-marketLinkSprite.getHeight()-10);
        containerSprite.attachChild(marketLinkSprite);
        registerTouchArea(marketLinkSprite);
        closeSprite.setSize(100, 100);
        closeSprite.setPosition(bannerSprite.getWidth()-closeSprite.getWidth()-10, bannerSprite.getHeight()-closeSprite.getHeight()-10);
        closeSprite.setZIndex(22);
        containerSprite.attachChild(closeSprite);
        registerTouchArea(closeSprite);
		
		this.promoIcon = new Sprite(MainActivity.cameraWidth - 49, 0, 49, 40, gameActivity.adSignRegion, gameActivity.vertexBufferManager);
        containerSprite.attachChild(promoIcon);
        promoIcon.setZIndex(22);

		// Both modifiers are built with placeholder values of 1 and get real durations and
		// coordinates before each use.
		showModifier = new MoveModifier(1, 1, 1, 1, 1, gameActivity.easeFunction);
		hideModifier = new MoveFinishModifier(this, 1, 1, 1, 1, 1, gameActivity.easeFunction, gameActivity);
		
		// Z-indexes take effect only when children are sorted, so both levels are sorted after
		// every sprite is attached.
		containerSprite.sortChildren();
		sortChildren();
	}	
	
	// Load the ad list and a new banner in the background
	public final void startLoading() {
		try
		{
			// The flags are set before the thread starts, so isLoading reports true at once and
			// imageReady stays false until a new image is installed.
			imageReady = false;
			loading = true;
			new AdLoadThread(this).start();
		} catch (Exception ex) { 
			
		}
	}

	// Pick random package for promotion
	public final void pickPackage() {
		// Repeats until the pick differs from this app's own package, while the list holds another.
		do
		{
			if (packageList != null) {
				try {
					// An empty list makes nextInt(0) throw, so the catch falls back to a fixed
					// package. The loop then ends because a frequency of 0 is not below a size of
					// 0.
					selectedPackage = (String) packageList.get(activity.random.nextInt(packageList.size()));
				} catch (Exception ex) {
					selectedPackage = "com.privanex.illusion";
				}
				
				if (activity.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					orientedPackage = selectedPackage;
				} else 	if (activity.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					orientedPackage = selectedPackage + "_hor";
				}
			}
		} while (selectedPackage.equals("com.privanex.mosquito") && Collections.frequency(packageList, selectedPackage) < packageList.size());
		new AdShowThread(this).start();

	}
	
	// Set HomeAdScene visible
	public final void showHomeAd() {
		// Reset modifier
		animateProgress();
		containerSprite.unregisterEntityModifier(showModifier);
		containerSprite.unregisterEntityModifier(hideModifier);
		// The container starts one camera width to the side and slides to x = 0 over
		// slideDuration, which is 0.5 s.
		containerSprite.setAlpha(0);
		containerSprite.setX(MainActivity.cameraWidth);
		showModifier.reset(slideDuration, MainActivity.cameraWidth, 0, 0, 0);
		containerSprite.registerEntityModifier(showModifier);

		activity.mEngine.setScene(activity.interstitialHelper);
		// AdBitmapLoadTask checks this name, so no new image is swapped in while the ad is
		// showing.
		activity.currentSceneName = "homeAdsScene";
		activity.adCounter = 0;
		
		activity.trackEvent("Home ad showed", defaultPackage);

	}

	public final void dismiss() {
		if (activity.currentSceneName.equals("promoScene")) {
			new ExitThread(this).start();
		} else {
			containerSprite.unregisterEntityModifier(showModifier);
			containerSprite.unregisterEntityModifier(hideModifier);
			// Slides from wherever the container is now to one camera width the other way. When
			// the slide ends, hideModifier opens options and restarts loading.
			hideModifier.reset(slideDuration, containerSprite.getX(), -MainActivity.cameraWidth, 0, 0);
			containerSprite.registerEntityModifier(hideModifier);
		}
	}

	@Override
	public final void animateProgress() {
		// Reset modifier
		fillSprite.unregisterEntityModifier(scaleModifier);
		// Starts the fill at 7/9 and takes 2.8 s, which is 3.6 s × 7/9, so it shrinks at the same
		// rate as the base animation does over 3.6 s from full.
		scaleModifier.reset(2.8f, 7f / 9f, 0, 1, 1);
		fillSprite.registerEntityModifier(scaleModifier);
	}
	
	// Set PromoScene visible
	public final void showPromo() {
		// Reset modifier
		containerSprite.unregisterEntityModifier(showModifier);
		containerSprite.unregisterEntityModifier(hideModifier);
		containerSprite.setAlpha(0);
		// There is no slide here: the container is placed at 0 directly, and the promo scene name
		// makes dismiss exit the activity.
		containerSprite.setX(0);

		activity.mEngine.setScene(activity.interstitialHelper);
		activity.currentSceneName = "promoScene";

		activity.trackEvent("Home ad showed", defaultPackage);
	}
	
	public final boolean isLoading() {
		return loading;
	}

}
