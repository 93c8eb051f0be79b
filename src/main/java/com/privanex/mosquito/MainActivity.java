/*
 * Runs a single-activity AndEngine game in which the animated sprite held in mosquitoSprite rests,
 * sleeps, or flies off in a random direction, and a shake of the device relaunches it. The same
 * activity also handles ads, consent and analytics. The engine lifecycle builds a 480×800 portrait
 * camera and loads only a splash texture. It then shows IntroScene, and onPopulateScene starts
 * StartupDelayThread plus a timer that fires StartupTimerCallback after 1 or 3 seconds. Fields
 * such as currentSceneName, consentMode, isMoving and the music and sprite references are shared
 * state read by the Back handler, the accelerometer listener and the ad code. consentMode decides
 * which AdMob request extras are built and whether Unity or AppBrain is used, and settings persist
 * through the activity's private SharedPreferences in saveSettings and loadSettings.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.i_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.d_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Implements SensorEventListener itself so registerSensor and onResume can pass this activity
 * straight to the SensorManager.
 */
public class MainActivity extends BaseGameActivity implements SensorEventListener {
	
	/**
	 * Camera size in world units; FillResolutionPolicy in onCreateEngineOptions stretches these
	 * 480×800 units to the screen, so sprite positions are in this space.
	 */
	static int cameraWidth = 480;
	static int cameraHeight = 800;
	Camera camera;
	private EngineOptions engineOptions;
	
	ITextureRegion backgroundRegion;
	ITextureRegion rectangleRegion;
	ITextureRegion vkLogoRegion;
	ITextureRegion fbLogoRegion;
	ITextureRegion moreRegion;
	ITextureRegion promoRegion;
	ITextureRegion slideRegion;
	/**
	 * Split into 4×4 tiles, 16 frames in all; launchMouse uses frames 0–1, startRest 2–5 and
	 * startSleep 6–8.
	 */
	ITiledTextureRegion mouseTiledRegion;
	ITiledTextureRegion lockTiledRegion;
	ITiledTextureRegion sleepTiledRegion;
	ITiledTextureRegion soundTiledRegion;
	ITextureRegion loadingRegion;
	ITextureRegion sizeRegion;
	ITextureRegion keyRegion;
	ITextureRegion yesRegion;
	ITextureRegion adsRegion;
	ITextureRegion noRegion;
	ITextureRegion shareRegion;
	ITextureRegion backImageRegion;
	ITextureRegion consentRegion;
	ITextureRegion adSignRegion;
	ITextureRegion mainMenuRegion;
	ITextureRegion infoRegion;
	ITextureRegion sizeScaleRegion;
	ITextureRegion speedScaleRegion;
	ITextureRegion speedRegion;
	ITextureRegion pointerRegion;
	ITextureRegion playRegion;
	ITextureRegion splashRegion;
	
	Music backgroundMusic;
	Sound keySound;
	Sound unlockSound;
	boolean soundsReady	= false;
	
	Sprite sprite;
	Sprite sprite1;
	Sprite sprite2;
	Sprite sprite3;
	Sprite sprite4;
	Sprite sprite5;
	VertexBufferObjectManager vertexBufferManager;

	StartScene startScene;
	MainMenuScene mainMenuScene;
	GameScene gameScene;
	
	AnimatedSprite mosquitoSprite;
	AnimatedSprite lockSprite;
	float mosquitoWidth = 96;
	float mosquitoHeight = 96;
	PhysicsHandler physicsHandler;
	AlphaModifier alphaModifier;
	com.google.firebase.remoteconfig.a remoteConfig;
	FirebaseAnalytics firebaseAnalytics;
	
	float defaultBaseSpeed = 200.0f;
	float defaultSpeed = 200.0f;
	float scaleStep = 40.0f;
	Random random = new Random();
	float rotationAngle = 0;
	
	/**
	 * True while the sprite flies; startRest clears it and launchMouse sets it. onSensorChanged
	 * relaunches only when it is false, and onResume restarts music only when it is true.
	 */
	boolean isMoving = true;
	float velocityX = 400.0f;
	float velocityY = 400.0f;
	/**
	 * Exclusive upper bound of the random extra speed added per axis in launchMouse; loadSettings
	 * resets it to twice baseSpeed, so 200 gives 400.
	 */
	int speedRange = 400;
	
	Sprite extraSprite;
	/**
	 * Raw list of scene names; loadBannerAd appends the start and options names on each call.
	 */
	protected ArrayList bannerScenes = new ArrayList<>();
	
	boolean sleeping = false;
	boolean markerActive = false;
	float markerSize = 60;
	boolean dragOverTarget = false;
	BaseGameActivity context;
	
	//accelerometer support
	private SensorManager sensorManager;		
	private Sensor accelerometer;
	private float lastAccelX;
	private float lastAccelY;
	private float lastAccelZ;
	private boolean sensorInitialized;
	
	/**
	 * Change on any axis between two consecutive accelerometer readings, in m/s², above which a
	 * resting sprite is launched.
	 */
	final private float shakeThreshold = 0.8f;
	boolean adsEnabled = false;
	/**
	 * Random delay in ms, drawn by startRest (0–9999) and launchMouse (0–14999).
	 */
	long nextActionDelay = 5000;
	long idleDelay = 5000;
	
	private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	Sprite soundIconSprite;
	Sprite keySprite;
	Sprite slideSprite;
	long lastRestTime;
	long lastLaunchTime;
	/**
	 * Starts at 2 and is incremented by showAdOrNext, so the launchCount>0 test there is met from
	 * the first call.
	 */
	int launchCount = 2;
	
	private SharedPreferences prefs;
	String otherAppPackage = "com.example.illusion"; 
	private String startSceneName = "startScene";
	private String gameSceneName = "gameScene";
	private String optionsSceneName = "optionsScene";
	private String mainMenuSceneName = "mainMenuScene";
	private String levelSceneName = "levelScene";
	private String resultSceneName = "resultScene";
	private String loadingSceneName = "loadingScene";
	private String promoSceneName = "promoScene";
	private String loadingInGameSceneName = "loadingInGameScene";
	private String homeAdsSceneName = "homeAdsScene";
	private String alertDialogSceneName = "alertDialogScene";
	/**
	 * Holds one of the scene-name strings above. onBackPressed, onSensorChanged, onResume and
	 * onActivityResult compare it with equals, so every scene switch must also update it.
	 */
	String currentSceneName = loadingSceneName;

	//general parameters/////////////////////////////////////////////////////////////////////////////
	int alertShownCount = 0;
	
	boolean feedbackShown = false;
	
	/**
	 * Persisted as baseSpeed; launchMouse uses twice this value as the minimum speed per axis.
	 */
	float baseSpeed = 200.0f;
	float speedUpperBound = 400.0f;
	float speedLowerBound = 80.0f;
	
	float mouseScale = 0.7f;
	float playButtonY = 180;
	
	private d_2 bannerRequest;
	FrameLayout adContainer;
	private String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	com.google.android.gms.ads.g bannerAdView;
	float speedScale = 200.0f;
	private long lastAdRequestTime = 0;
	private String trackerName = "mosquito";
	
	/**
	 * Starts at 0, so the first showAdOrNext sees a gap far above adIntervalMillis.
	 */
	long lastInterstitialTime = 0;
	/**
	 * Minimum gap in ms (30 s) that showAdOrNext requires since lastInterstitialTime before it
	 * starts SceneLoadThread.
	 */
	long adIntervalMillis = 30000;
	int adCounter = 0;
	int adRetryCount = 0;
	int adPending = 0;
	
	private BuildableBitmapTextureAtlas lockAtlas;
	private ITextureRegion lockRegion;
	
	private BuildableBitmapTextureAtlas sleepAtlas;
	private ITextureRegion sleepRegion;
	private BuildableBitmapTextureAtlas soundAtlas;
	private ITextureRegion soundRegion;
	
	private BuildableBitmapTextureAtlas atlasBuilder;
	private ITextureRegion animatedMouseRegion;
	
	boolean sleepOn = true;
	boolean musicOn = true;
	
	IEaseFunction easeFunction = EaseCubicIn.getInstance();
	
	LoadingScene loadingProgressScene;
	
	/**
	 * 0 means no stored choice, and then no AdMob request is built. 1 is personalized, 2
	 * non-personalized, and 3 non-personalized with the under-age tag. Unity is used only for 1
	 * and 2, and AppBrain only below 3.
	 */
	int consentMode = 0;
	boolean consentShown = false;
	boolean bannerFailed = false;
	
	private d_2 interstitialRequest;
	ShowAdPlacementContent unityPlacementContent;
	
	private IntroScene introScene;
	HomeAdScene interstitialHelper;
	private String unityGameId = "YOUR_UNITY_GAME_ID";
	private com.google.android.gms.ads.i interstitialAd;

	AdController bannerHelper;
	
	/**
	 * unityReady is set as soon as initUnityMonetization calls initialize. unityAdsReady is a
	 * separate flag that loadUnityBanner waits for before it requests a banner.
	 */
	boolean unityAdsReady = false;
	/**
	 * Set by loadUnityBanner while Unity cannot serve yet; cleared once the banner branch runs.
	 */
	boolean bannerPending = false;
	boolean adLoaded = false;
	boolean adMobLoaded = false;
	boolean unityBannerLoaded = false;
	boolean configReady = false;
	
	private boolean unityReady = false;
	/**
	 * Sent as max_ad_content_rating in every AdMob request built by applyAdRequest and
	 * applyBannerAdRequest.
	 */
	String maxAdContentRating = "G"; 
	boolean bannerForChildren = true;
	
	private com.appbrain.aa appBrainAd;
	/**
	 * Set only through setInterstitialOnExit; enables preloading of the house image in initScenes
	 * and the promo on Back from the start scene.
	 */
	boolean interstitialOnExit = false;
	private boolean showInterstitialFlag = false;
	boolean interstitialShown = false;
	
	boolean bannerRequested = false;
	
	/**
	 * Kept in step with onPause and onResume so showInterstitialAd does nothing while the activity
	 * is paused.
	 */
	private boolean isPaused = false;
	View unityBannerView;
	boolean settingsDirty = false;
	
	public MainActivity() {
		super();

		adsEnabled = false;		
		
	}
    
	/**
	 * Stores this activity in context, which showConsentDialog uses to build its views, and asks
	 * the engine for both music and sound so the managers used by loadTextures are available.
	 */
	@Override
	public org.andengine.engine.options.EngineOptions onCreateEngineOptions() {

		context = this;

		camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The first argument requests full screen; orientation is fixed to portrait, so the
		// 480×800 camera is never rotated.
		engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The layout's FrameLayout hosts the engine's render surface. loadBannerAd later adds the
		// banner view to the same container, so the banner overlays the game.
		adContainer = (FrameLayout) findViewById(R.id.rlp);		
		adContainer.addView(mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
		
		MyApplication application = (MyApplication) getApplication();
		// The returned tracker is not kept; trackEvent fetches it again on each call.
		application.getTracker(TrackerType.APP_TRACKER);

		// Immersive sticky full-screen flags hide the status and navigation bars; any exception is
		// swallowed, and the normal system bars stay.
		try {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LOW_PROFILE
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			// Set the uiOptions on the decor view
			getWindow().getDecorView().setSystemUiVisibility(uiOptions);
		} catch (Exception e) {

		}

	}
	@Override
	protected void onStart() {
		super.onStart();
		// Made from onStart and mirrored by the call in onStop, so the two calls bracket the
		// activity's visible period.
		com.google.android.gms.analytics.c.a((Context) this).a(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.c.a((Context) this).c(this);
	}
	/**
	 * Only the splash texture is loaded at this stage; every other image is loaded later by
	 * loadTextures.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		
		try {
			ITexture splashTexture = new BitmapTexture(getTextureManager(), new LogoImageOpener(this));
			splashTexture.load();
			splashRegion = TextureRegionFactory.extractFromTexture(splashTexture);
			
		} catch (IOException e) {
			Debug.e(e);
		}
		// Called even after an IOException, so startup continues with splashRegion left null.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		introScene = new IntroScene(MainActivity.this);
		// With the loading name current, Back matches no branch and the accelerometer listener
		// ignores readings during the intro.
		currentSceneName = loadingSceneName;
		pOnCreateSceneCallback.onCreateSceneFinished(introScene);
	}
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		prefs = getPreferences(Context.MODE_PRIVATE);
		// The startup path depends on this value. With no stored choice the timer fires after 1
		// second; otherwise the intro line animates and the timer waits 3 seconds.
		consentMode = prefs.getInt("consentMode", 0);

		// Started before the timer is registered, and both proceed alongside each other.
		new StartupDelayThread(this).start();
		float startupDelay;
		if (consentMode == 0) {
			startupDelay = 1f;
		} else {
			introScene.animateLine();
			startupDelay = 3f;
		}

		mEngine.registerUpdateHandler(new TimerHandler(
				startupDelay, new StartupTimerCallback(this)));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	 /**
	  * Builds every menu and game texture on the calling thread. All 24 plain textures are created
	  * first, then loaded, then turned into regions. Because they share one try block, an
	  * IOException in any constructor or load skips every later step in that block and leaves
	  * those regions null. The atlas, music and sound sections below still run.
	  */
	 public final void loadTextures(){
		 
		 try {
				
			    ITexture backgroundTexture = new BitmapTexture(getTextureManager(), new BreadImageOpener(this));
			    ITexture rateTexture = new BitmapTexture(getTextureManager(), new RateImageOpener(this));
			    ITexture exitTexture = new BitmapTexture(getTextureManager(), new ExitImageOpener(this));
			    ITexture vkLogoTexture = new BitmapTexture(getTextureManager(), new VkLogoImageOpener(this));
			    ITexture fbLogoTexture = new BitmapTexture(getTextureManager(), new FbLogoImageOpener(this));
			    ITexture moreTexture = new BitmapTexture(getTextureManager(), new MoreImageOpener(this));
			    ITexture promoTexture = new BitmapTexture(getTextureManager(), new PromoImageOpener(this));
			    ITexture yesTexture = new BitmapTexture(getTextureManager(), new YesImageStreamOpener(this));
			    ITexture noTexture = new BitmapTexture(getTextureManager(), new NoImageStreamOpener(this));
			    ITexture shareTexture = new BitmapTexture(getTextureManager(), new ShareImageStreamOpener(this));
			    ITexture sizeTexture = new BitmapTexture(getTextureManager(), new SizeImageStreamOpener(this));
			    ITexture speedTexture = new BitmapTexture(getTextureManager(), new SpeedImageStreamOpener(this));
			    ITexture sizeScaleTexture = new BitmapTexture(getTextureManager(), new SizeScaleImageStreamOpener(this));
			    ITexture speedScaleTexture = new BitmapTexture(getTextureManager(), new SpeedScaleImageStreamOpener(this));
			    ITexture pointerTexture = new BitmapTexture(getTextureManager(), new PointerImageOpener(this));
			    ITexture playTexture = new BitmapTexture(getTextureManager(), new PlayImageOpener(this));
			    ITexture loadingTexture = new BitmapTexture(getTextureManager(), new LoadingImageOpener(this));
			    ITexture adsTexture = new BitmapTexture(getTextureManager(), new AdsImageOpener(this));
			    ITexture keyTexture = new BitmapTexture(getTextureManager(), new KeyImageOpener(this));
			    ITexture slideTexture = new BitmapTexture(getTextureManager(), new SlideImageOpener(this));
			    
			    ITexture backTexture = new BitmapTexture(getTextureManager(), new BackImageOpener(this));
			    ITexture adSignTexture = new BitmapTexture(getTextureManager(), new AdSignImageOpener(this));
			    ITexture rectangleTexture = new BitmapTexture(getTextureManager(), new RectangleImageOpener(this));
			    
			    ITexture infoTexture = new BitmapTexture(getTextureManager(), new InfoImageOpener(this));
			    
			    rateTexture.load();
			    exitTexture.load();
			    vkLogoTexture.load();
			    fbLogoTexture.load();
			    backgroundTexture.load();
			    moreTexture.load();
			    promoTexture.load();
			    yesTexture.load();
			    noTexture.load();
			    shareTexture.load();
			    sizeTexture.load();
			    speedTexture.load();
			    sizeScaleTexture.load();
			    speedScaleTexture.load();
			    pointerTexture.load();
			    playTexture.load();
			    loadingTexture.load();
			    adsTexture.load();
			    keyTexture.load();
			    slideTexture.load();
			    backTexture.load();
			    adSignTexture.load();
			    rectangleTexture.load();
			    infoTexture.load();
			    
			    //////////
			    backgroundRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
			    // consentRegion comes from the texture opened by RateImageOpener, and
			    // mainMenuRegion from the one opened by ExitImageOpener.
			    consentRegion = TextureRegionFactory.extractFromTexture(rateTexture);		   
			    mainMenuRegion = TextureRegionFactory.extractFromTexture(exitTexture);
			    vkLogoRegion = TextureRegionFactory.extractFromTexture(vkLogoTexture);
			    fbLogoRegion = TextureRegionFactory.extractFromTexture(fbLogoTexture);
			    moreRegion = TextureRegionFactory.extractFromTexture(moreTexture);		    
			    promoRegion = TextureRegionFactory.extractFromTexture(promoTexture);
			    
			    yesRegion = TextureRegionFactory.extractFromTexture(yesTexture);
			    noRegion = TextureRegionFactory.extractFromTexture(noTexture);
			    shareRegion = TextureRegionFactory.extractFromTexture(shareTexture);		    
			    sizeRegion = TextureRegionFactory.extractFromTexture(sizeTexture);
			    speedRegion = TextureRegionFactory.extractFromTexture(speedTexture);
			    sizeScaleRegion = TextureRegionFactory.extractFromTexture(sizeScaleTexture);
			    speedScaleRegion = TextureRegionFactory.extractFromTexture(speedScaleTexture);
			    pointerRegion = TextureRegionFactory.extractFromTexture(pointerTexture);
			    playRegion = TextureRegionFactory.extractFromTexture(playTexture);
			    
			    loadingRegion = TextureRegionFactory.extractFromTexture(loadingTexture);
			    adsRegion = TextureRegionFactory.extractFromTexture(adsTexture);
			    keyRegion = TextureRegionFactory.extractFromTexture(keyTexture);
			    slideRegion = TextureRegionFactory.extractFromTexture(slideTexture);
			    backImageRegion = TextureRegionFactory.extractFromTexture(backTexture);		    
			    adSignRegion = TextureRegionFactory.extractFromTexture(adSignTexture);
			    rectangleRegion = TextureRegionFactory.extractFromTexture(rectangleTexture);
			    infoRegion = TextureRegionFactory.extractFromTexture(infoTexture);
			    
			} catch (IOException e) {
			    Debug.e(e);
			}
		 
		    // A 1024×1024 atlas with bilinear, premultiplied-alpha filtering holds the animated
		    // sprite sheet; the other atlases use default options.
		    atlasBuilder = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		    animatedMouseRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.atlasBuilder, getAssets(), "gfx/animatedmouse.png");
		    try {
		    	// BlackPawnTextureAtlasBuilder(0, 1, 0) packs with no border spacing, 1 pixel
		    	// between sources and no padding. The build must succeed before load, and a
		    	// failure leaves the tiled region null.
		    	atlasBuilder.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		    	atlasBuilder.load();
		    	
		    	// Cut as 4 columns by 4 rows; the frame ranges passed to animate in launchMouse,
		    	// startRest and startSleep must stay below 16.
		    	mouseTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.atlasBuilder, getAssets(), "gfx/animatedmouse.png", 4, 4);		    	
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}	    
		    
		    lockAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.DEFAULT);
		    lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lockAtlas, getAssets(), "gfx/lock.png");	    
		    try {
		    	lockAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		    	lockAtlas.load();
		    	
		    	// 2 columns by 1 row gives the two frames of the lock sprite.
		    	lockTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.lockAtlas, getAssets(), "gfx/lock.png", 2, 1);		    	
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}	    
		    
		    
		    sleepAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.DEFAULT);
		    sleepRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sleepAtlas, getAssets(), "gfx/sleep.png");
		    
		    try {
		    	sleepAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		    	sleepAtlas.load();
		    	
		    	// 1 column by 2 rows gives two frames stacked vertically.
		    	sleepTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.sleepAtlas, getAssets(), "gfx/sleep.png", 1, 2);		    	
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}
		
		    soundAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 512, TextureOptions.DEFAULT);
		    soundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.soundAtlas, getAssets(), "gfx/sound.png");
		    try {
		    	soundAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
		    	soundAtlas.load();
		    	
		    	// 1 column by 2 rows gives two frames stacked vertically.
		    	soundTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.soundAtlas, getAssets(), "gfx/sound.png", 1, 2);		    	
			} catch (TextureAtlasBuilderException e) {
				Debug.e(e);
			}
		    
		    try{
		    	// The track loops at full volume. launchMouse and onResume start it, and startRest
		    	// and onPause pause it. If creation fails, backgroundMusic stays null, which is
		    	// why every use checks it.
		    	backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/soundtwo.mp3");
		    	
		    	backgroundMusic.setLooping(true);
		    	backgroundMusic.setVolume(1f);
		    } catch (final IOException e) {
		    	e.printStackTrace();
		    } catch (Exception e) {
				
			}
		    
		    //sound
		    try {
		    	// Both sounds share one try block, so a failure on the first leaves unlockSound
		    	// null too.
		    	keySound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "mfx/key.ogg");
		    	unlockSound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "mfx/unlock.ogg");
		    } catch (final IOException e) {
		    	e.printStackTrace();
		    } catch (Exception e) {
				
			}
	}
	 
	 /**
	  * Builds the four main scenes and the house-ad helper, each given this activity. It reads
	  * unityReady, interstitialOnExit and bannerRequested, so those must be set before the call to
	  * take effect.
	  */
	 public final void initScenes() {
		 
	    	startScene = new StartScene(MainActivity.this);
	    	loadingProgressScene = new LoadingScene(MainActivity.this);
	    	mainMenuScene = new MainMenuScene(MainActivity.this);
	    	gameScene = new GameScene(MainActivity.this);
	    	
	    	interstitialHelper = new HomeAdScene(MainActivity.this);
	    	
	    	// Preloading the house ad image depends on Unity being started or the exit ad being on. In both
	    	// branches startLoading runs only if the image is not ready and not already loading.
	    	if ((unityReady) && interstitialHelper != null && !interstitialHelper.imageReady) {
		    	if (!interstitialHelper.isLoading()) {
		    		interstitialHelper.startLoading();
				} 
	    	}else
	    		if (interstitialOnExit) {
	    			if (interstitialHelper!=null && !interstitialHelper.imageReady) {
	    				if (!interstitialHelper.isLoading()) {
	    					interstitialHelper.startLoading();
	    				} 
	    			}
	    		}
	    	
	    	// AdController loads a banner at once only if bannerRequested was already set.
	    	bannerHelper = new AdController(this);
	    	
	    	if(bannerRequested)
	    		bannerHelper.loadBanner();
	    	
	 }
	
	/**
	 * Must run before onResume can re-register the listener, since onResume skips registration
	 * while sensorManager is null.
	 */
	public final void  registerSensor() {

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	/**
	 * Puts the sprite at rest: it stops motion, pauses the music, loops frames 2–5 at 150 ms each
	 * and stamps lastRestTime. nextActionDelay gets 0–9999 ms, and sleeping is cleared.
	 */
	public final void startRest() {
		
		isMoving = false;	
		// startRest needs physicsHandler and mosquitoSprite to be set already; neither is
		// null-checked here.
		physicsHandler.setVelocity(0, 0);
		
		// Nested null check: with no music loaded, the sprite rests silently.
		if (backgroundMusic!=null)
		if (backgroundMusic.isPlaying()) {
			backgroundMusic.pause();
		}
		
		// stopAnimation(0) shows frame 0 before the new loop starts.
		mosquitoSprite.stopAnimation(0);
		mosquitoSprite.animate(new long[]{150, 150, 150, 150},
				2, 5, true);
		
		lastRestTime = System.currentTimeMillis();
		sleeping = false;
		nextActionDelay = random.nextInt(10000);
		
	}
	
	/**
	 * Switches to the looping sleep frames 6–8 at 250 ms each without touching isMoving or
	 * velocity, so the sprite stays still only if startRest ran first. A shake still launches it
	 * while isMoving is false.
	 */
	public final void startSleep() {
		
		mosquitoSprite.stopAnimation(0);
		mosquitoSprite.animate(new long[]{250, 250, 250},
				6, 8, true);
		
		sleeping = true;
	}
	
	public final void launchMouse() {
		lastLaunchTime = System.currentTimeMillis();

		// (nextInt(2)<<1)-1 yields -1 or +1, a random sign. The magnitude is 2·baseSpeed plus 0 to
		// speedRange-1, so with 200 and 400 each axis gets ±400 to ±799 units per second.
		velocityX = ((random.nextInt(2)<<1)-1)*(baseSpeed * 2 + random.nextInt(speedRange));
		velocityY = ((random.nextInt(2)<<1)-1)*(baseSpeed * 2 + random.nextInt(speedRange));
		physicsHandler.setVelocity(velocityX, velocityY);
		
		// atan2 gives the heading in radians, the factor 180/π turns it into degrees, and +90
		// offsets it for the sprite image. Example: vx=500, vy=-500 gives -45°, so the rotation is
		// 45°.
		rotationAngle = (float) Math.atan2(velocityY, velocityX);
		rotationAngle *= 57.29577951308232;//to degrees
		mosquitoSprite.setRotation(rotationAngle+90);
		
		if (backgroundMusic!=null)
		if (!backgroundMusic.isPlaying()) {
			backgroundMusic.play();
		}
		
		mosquitoSprite.stopAnimation(0);
		// Frames 0 and 1 alternate every 25 ms while the sprite flies.
		mosquitoSprite.animate(new long[]{25, 25},
						0, 1, true);
		
		nextActionDelay = random.nextInt(15000);
		isMoving = true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MainActivity.logMessage("onresume");
		
		isPaused = false;
		if(sensorManager!=null)
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		
		// Music restarts only when the sprite is moving and the game scene is current; a resting
		// sprite or a menu stays silent.
		if(backgroundMusic!=null) {
			
			if(isMoving)
			if (!backgroundMusic.isPlaying()) {
				if (currentSceneName.equals(gameSceneName)) {
					backgroundMusic.play();	
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		
		super.onPause();
		
		// Set before unregistering and pausing so showInterstitialAd stops at once.
		isPaused = true;
		
		if(sensorManager!=null)
		sensorManager.unregisterListener(this);
		
		if(backgroundMusic!=null) {
			if(backgroundMusic.isPlaying()) {
				backgroundMusic.pause();		
			}
		}
	}
	
	/**
	 * Readings are ignored unless the game scene is current. The first reading only seeds the
	 * baseline, and after that each axis is compared with the previous reading, not with a rest
	 * position, so a slow tilt never triggers. Example: x going from 0.1 to 1.0 changes by 0.9,
	 * above 0.8, and launches a resting sprite.
	 */
	@Override
	//accelerometer support
	public void onSensorChanged(SensorEvent event) {
		
		if (currentSceneName.equals(gameSceneName)) {
			
		float currentAccelX = event.values[0];
		float currentAccelY = event.values[1];
		float currentAccelZ = event.values[2];
        
        // sensorInitialized is never reset, so after a pause the first new reading is compared
        // against the values from before it.
        if (!sensorInitialized) {
        	sensorInitialized = true;
        	lastAccelX = currentAccelX;
            lastAccelY = currentAccelY;
            lastAccelZ = currentAccelZ;        	
		}
        else
        {
        	float deltaAccelX = Math.abs(lastAccelX - currentAccelX); 
            float deltaAccelY = Math.abs(lastAccelY - currentAccelY);
            float deltaAccelZ = Math.abs(lastAccelZ - currentAccelZ);
            
            // a shake wakes up a resting mouse
            if (!isMoving)
            if (deltaAccelX > shakeThreshold || deltaAccelY > shakeThreshold || deltaAccelZ > shakeThreshold) {
				launchMouse();
			}
            
            // The baseline is updated on every reading, even while the sprite moves, so each
            // comparison is against the latest values.
            lastAccelX = currentAccelX;
            lastAccelY = currentAccelY;
            lastAccelZ = currentAccelZ;           
        		
		}
	}}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	///////Ads//////
	
	public final void showInterstitialAd() {
		
		// Tries sources in a fixed order while not paused. First comes the AdMob interstitial,
		// then the Unity video placement for consent below 3, then the house ad if its image is
		// ready, then AppBrain for consent below 3. The Unity and house paths are exclusive
		// branches, so when the Unity check passes but the placement type is not SHOW_AD, nothing
		// is shown. Every exception is swallowed.
		try {
			if(!isPaused) {
				if (interstitialAd!=null) {
					if (interstitialAd.a()) {
						interstitialAd.b();
						
						interstitialShown = false;
						return;
					}
				}

				if (UnityMonetization.getPlacementContent("video")!=null && UnityMonetization.isReady("video")
						&& unityPlacementContent!=null && consentMode<3) {
					if (UnityMonetization.isReady("video") && unityPlacementContent.getType().equalsIgnoreCase("SHOW_AD")) {
						unityPlacementContent.show(this, new UnityShowAdListener(MainActivity.this));
					}
				}else
				if (interstitialHelper!=null && interstitialHelper.imageReady) {
					
					interstitialHelper.showHomeAd();
					return;
					
				}else
				if (appBrainAd!=null && consentMode<3) {//not showing for non-requested
					
					appBrainAd.b(MainActivity.this);
					
					// After the AppBrain path, the house image is queued so a later call can fall
					// back to it.
					if (interstitialHelper!=null && !interstitialHelper.imageReady) {
						if (!interstitialHelper.isLoading()) {
							interstitialHelper.startLoading();
						} 
					}
				}
			}
			}catch (Exception e) {
			}
	}

	public final void loadInterstitialAd() {	
		
		
		// A new interstitial object replaces any previous one on each call. A request is applied
		// only when a consent choice exists, and the listener is attached afterwards.
		interstitialAd = new com.google.android.gms.ads.i(this);
		interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
		
		
		if (consentMode>0) {
			applyAdRequest();
		}
		
		interstitialAd.a(new AdsListener(this));
	}
	
	/**
	 * Builds the AdMob extras from consentMode: every mode carries max_ad_content_rating, 2 and 3
	 * add npa=1, and 3 also adds tag_for_under_age_of_consent. For 0 or any other value no new
	 * request is built, and a request left from an earlier call is applied again if present.
	 */
	public final void applyAdRequest() {
	    
	    Bundle extras = new Bundle();
	    extras.putString("max_ad_content_rating", maxAdContentRating);
	    
	    if (consentMode == 1) {//personalized ads
	    	interstitialRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    else
	    if (consentMode == 2) {//non-personalized ads
	    	extras.putString("npa", "1");
	    	interstitialRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    else
		if (consentMode == 3) {//non-personalized ads, user under the age of consent
			extras.putString("npa", "1");
			extras.putBoolean("tag_for_under_age_of_consent", true);
	    	interstitialRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    if (interstitialAd!=null && interstitialRequest!=null)
	    	interstitialAd.a(interstitialRequest);
	}
	
	final void showAdOrNext(){
		// Example: on the first call lastInterstitialTime is 0 and launchCount goes from 2 to 3,
		// so the gap passes 30000 ms and SceneLoadThread starts with the current time. If the last
		// interstitial was 10 s ago, the options scene opens directly.
		lastAdRequestTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis();
		
		long timeSinceLastAd = currentTime - lastInterstitialTime;
		
		launchCount++;
		
		if (launchCount>0 && timeSinceLastAd>=adIntervalMillis) {

			new SceneLoadThread(this, currentTime).start();
		}
		else{
			openOptionsScene();
		}
	}
	
	public final void initAppBrain() {
		
		// Runs only on API 10 (GINGERBREAD_MR1) or newer. Any exception leaves appBrainAd null,
		// which showInterstitialAd checks before using it.
		try {
			int current = android.os.Build.VERSION.SDK_INT;
			if (current >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {

				i_2.a(this);
				
				appBrainAd = com.appbrain.aa.a();
				appBrainAd.a(new AppBrainAdListener(this));
			}
		} catch (Exception e) {

		}
	}
	
    public final void initUnityMonetization() {
    	
		// Runs only for consent 1 or 2. unityReady is set before initialize is called, so an
		// exception there still leaves it true, and loadUnityBanner then treats Unity as started.
		// The last argument passes false for test mode.
		try {
			
			if (consentMode>0 && consentMode<3) {
				unityReady = true;
				UnityMonetization.initialize(this, unityGameId, new UnityMonetizationListener(this), false);
			}
			
		} catch (Exception e) {
			logMessage(" Init exception " + e.toString());
		}
	}
	
	public final void openOptionsScene() {
		
		// Does nothing before the engine exists. Otherwise it switches to mainMenuScene, records
		// the options name and posts the banner-showing runnable.
		if (mEngine!=null) {
			mEngine.setScene(mainMenuScene);
			currentSceneName = optionsSceneName;
			showBannerOnUi();
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// Back does nothing during play or in-game loading. From the options scene it returns to
		// the start scene. From the start scene it first shows the promo if the exit ad is on and the house
		// image is ready, and otherwise it leaves.
		if (currentSceneName.equals(gameSceneName) || currentSceneName.equals(loadingInGameSceneName)) {
			// back is ignored while playing
		}	
		else
		if(currentSceneName.equals(promoSceneName)){
			super.onBackPressed();
		}
		else
		if(currentSceneName.equals(optionsSceneName)){
			
			// Options returns to the start scene without posting any banner change.
			mEngine.setScene(startScene);
			currentSceneName = startSceneName;	
		}
		else
			if (currentSceneName.equals(startSceneName)) {
			
			if (interstitialOnExit && interstitialHelper!=null && interstitialHelper.imageReady) {
				
				hideInterstitialOnUi();
				interstitialHelper.showPromo();
			}
			else
			{
				// Reached only from the start scene. Scene names matched by no branch, such as
				// loading or alert dialog, leave Back with no effect.
				super.onBackPressed();
			}
		}
		
	}	
	
	//shared///////
	final void saveSettings() {
		// Writes every persisted setting with commit, which writes synchronously. The key
		// alertShowen must stay spelled as in loadSettings, or the count reads back as 0.
		prefs = getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor preFileEditor = prefs.edit();
		
		preFileEditor.putInt("alertShowen", alertShownCount);
		preFileEditor.putBoolean("feedbackShown", feedbackShown);
		
		preFileEditor.putFloat("mouseScale", mouseScale);
		preFileEditor.putFloat("baseSpeed", baseSpeed);
		preFileEditor.putBoolean("sleepOn", sleepOn);
		preFileEditor.putBoolean("musicOn", musicOn);
		preFileEditor.putInt("consentMode", consentMode);
		
		preFileEditor.commit();
	}
	
	
	final void loadSettings() {

		// Defaults equal the field initializers, so a fresh install behaves as if nothing were
		// stored. speedRange is derived last from the loaded baseSpeed: 250 gives 500.
		prefs = getPreferences(Context.MODE_PRIVATE);		
		alertShownCount = prefs.getInt("alertShowen", 0);		
		feedbackShown = prefs.getBoolean("feedbackShown", false);
		
		mouseScale = prefs.getFloat("mouseScale", 0.7f);
		baseSpeed = prefs.getFloat("baseSpeed", 200.0f);
		sleepOn = prefs.getBoolean("sleepOn", true);
		musicOn = prefs.getBoolean("musicOn", true);
		consentMode = prefs.getInt("consentMode", 0);
		
		speedRange = (int) (baseSpeed * 2);
	}
	
	@Override
	public void onDestroy() {
		
		// Saving on every destroy keeps changes made since the last save.
		saveSettings();
		
		super.onDestroy();
	}
	
	public final boolean isNetworkAvailable() {
		// Counts a connecting network as available. With no active network, getActiveNetworkInfo
		// returns null and the result is false.
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		boolean isAvailable = false;
		if (networkInfo != null && networkInfo.isConnectedOrConnecting())
		{
			isAvailable = true;
		}
		return isAvailable;
	}
	
	public static void logMessage(String text) {
		Log.d("MYLOG", text);
	}
	
	public static float hexToUnitFloat(String hex) {
		
		// Parses base-16 text and divides by 255, mapping a two-digit channel to 0..1: "ff" gives
		// 1.0 and "80" gives 128/255, about 0.502. Longer strings give values above 1, and non-hex
		// text throws NumberFormatException.
		return Integer.parseInt(hex,16)/255f;
	}
	
	public final void hideInterstitialOnUi() {
		try {
			// Posts HideViewsRunnable to the UI thread so view changes can be requested from
			// non-UI threads; errors are swallowed.
			runOnUiThread(new HideViewsRunnable(MainActivity.this));
		} catch (Exception e) {
		}

	}
	
	public final void showBannerOnUi() {
		try {
			// Posts ShowViewsRunnable to the UI thread for the same reason; errors are swallowed.
			this.runOnUiThread(new ShowViewsRunnable(this));
		} catch (Exception e) {
		}
	}
	
	public final void loadBannerAd() {
				
		try {
			// Start and options names are appended before the banner is built, so repeated calls
			// add duplicates.
			bannerScenes.add(startSceneName);
			bannerScenes.add(optionsSceneName);
			
				// The banner starts invisible and is added to adContainer at top center, above the
				// render surface. The request is applied only when consentMode>0, and the listener
				// is attached afterwards. Any exception is swallowed and can leave the view
				// unattached.
				bannerAdView = new com.google.android.gms.ads.g(this);
				bannerAdView.a("YOUR_BANNER_AD_UNIT_ID");		
				
				bannerAdView.setVisibility(View.INVISIBLE);
				bannerAdView.a(com.google.android.gms.ads.f.g);
				
				if (consentMode>0) {
					applyBannerAdRequest();
				}
				
				bannerAdView.a(new AdMobListener(this));
				
				int horizontalAlignment = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
				
				FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, horizontalAlignment);
				
				adContainer.addView(bannerAdView, adParams);
				
			
			} catch (Exception e) {
			}		
	}
	
	/**
	 * Uses the same consent mapping as applyAdRequest, but stores the result in bannerRequest and
	 * applies it to bannerAdView.
	 */
	public final void applyBannerAdRequest() {
	    
	    Bundle extras = new Bundle();
	    extras.putString("max_ad_content_rating", maxAdContentRating);
	    
	    if (consentMode == 1) {//personalized ads
	    	bannerRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    else
	    if (consentMode == 2) {//non-personalized ads
	    	extras.putString("npa", "1");
	    	bannerRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    else
		if (consentMode == 3) {//non-personalized ads, user under the age of consent
			extras.putString("npa", "1");
			extras.putBoolean("tag_for_under_age_of_consent", true);
	    	bannerRequest = new com.google.android.gms.ads.e().a(AdMobAdapter.class, extras).a();
		}
	    if (bannerAdView!=null && bannerRequest!=null)
	    	bannerAdView.a(bannerRequest);
	}
	
	public final void loadUnityBanner() {
		// If Unity has not been started, the banner is marked pending and Unity initialization is
		// started. If it is started but no placement is ready yet, the banner only stays pending.
		// Only once unityAdsReady is set does a banner actually get requested.
		if (!unityAdsReady && !unityReady){
			bannerPending = true;
			initUnityMonetization();
		}else
		if (!unityAdsReady && unityReady){
			bannerPending = true;
		}else
		if(unityAdsReady){
			try {
				
				bannerPending = false; 
				UnityBanners.setBannerListener(new UnityBannerListener(this));
				UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
				
				// Even with unityAdsReady set, a banner loads only for consent 1 or 2. For 0 or 3,
				// bannerPending is still cleared and nothing is requested.
				if (consentMode>0) {
					if (consentMode<3) {
						UnityBanners.loadBanner(this, "banner");
					}
				}
				
			} catch (Exception e) {
			}
			}
	}
	
	public final void trackEvent(String category, String action) {
		
		// Sends one event to two analytics backends in separate try blocks, so a failure in the
		// first does not stop the second. For Firebase, spaces become underscores and text is
		// lowercased: category "Main Menu" with action "Play Button" logs event main_menu with
		// value play_button.
		try {
			 Bundle bndl = new Bundle();
			 bndl.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "");
			 bndl.putString(FirebaseAnalytics.Param.VALUE, action.replace(" ", "_").toLowerCase());
			 
			 if (firebaseAnalytics != null) {
				 firebaseAnalytics.logEvent(category.replace(" ", "_").toLowerCase(), bndl);
			 }
		} catch (Exception e) {
			
		}
		
		try {
			com.google.android.gms.analytics.l mTracker = ((MyApplication)
					getApplication()).getTracker(TrackerType.APP_TRACKER);

			com.google.android.gms.analytics.g eventBuilder = new com.google.android.gms.analytics.g();  				
			// The fixed category Mosquito is sent as &ec; the category and action arguments go
			// unchanged as the &ea and &el parameters.
			eventBuilder.a("&ec", "Mosquito");
			eventBuilder.a("&ea", category);
			eventBuilder.a("&el", action);	
			mTracker.a(eventBuilder.a());
		} catch (Exception e) {

		}
    }

	@Override
	public synchronized void onResumeGame() {
		
		// super.onResumeGame is reached only once mEngine is set, so an early call is ignored.
		if (this.mEngine != null) {
			super.onResumeGame();
		}
	}
	
	// dialog with the ads status, consent options and legal links
	public final void showConsentDialog() {
		// A WithdrawConsentState carries this activity and, after create, the dialog, so its click
		// listeners can reach both. The status line reads personalized only for consentMode 1; 0,
		// 2 and 3 all read non-personalized.
		WithdrawConsentState dialogState = new WithdrawConsentState(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(dialogState.mainActivity.context);
		builder.setTitle(R.string.information);
		ScrollView scrollView = new ScrollView(dialogState.mainActivity.getApplicationContext());
		LinearLayout layout = new LinearLayout(dialogState.mainActivity.getApplicationContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(layout);
		
		TextView descriptionView = new TextView(dialogState.mainActivity.context);
		descriptionView.setText(R.string.description);
		layout.addView(descriptionView);
		
		TextView adsStatusView = new TextView(dialogState.mainActivity.context);
		if (dialogState.mainActivity.consentMode == 1) {
			adsStatusView.setText("\n" + dialogState.mainActivity.getResources().getString(R.string.ads_status) + ": "
					+ dialogState.mainActivity.getResources().getString(R.string.personalized));
		} else {
			adsStatusView.setText("\n" + dialogState.mainActivity.getResources().getString(R.string.ads_status) + ": "
					+ dialogState.mainActivity.getResources().getString(R.string.non_personalized));
		}
		layout.addView(adsStatusView);
		
		TextView withdrawView = new TextView(dialogState.mainActivity.context);
		SpannableString withdrawText = new SpannableString("\nWithdraw Consent");
		withdrawText.setSpan(new UnderlineSpan(), 0, withdrawText.length(), 0);
		withdrawView.setText(withdrawText);
		withdrawView.setOnClickListener(new WithdrawYesListener(dialogState));
		// Withdraw is added only for mode 1 and Give Consent only for mode 2, so modes 0 and 3
		// show neither link.
		if (dialogState.mainActivity.consentMode == 1) {
			layout.addView(withdrawView);
		}
		
		TextView giveConsentView = new TextView(dialogState.mainActivity.context);
		SpannableString giveConsentText = new SpannableString("\nGive Consent");
		giveConsentText.setSpan(new UnderlineSpan(), 0, giveConsentText.length(), 0);
		giveConsentView.setText(giveConsentText);
		giveConsentView.setOnClickListener(new WithdrawNoListener(dialogState));
		if (dialogState.mainActivity.consentMode == 2) {
			layout.addView(giveConsentView);
		}
		
		TextView privacyView = new TextView(dialogState.mainActivity.context);
		SpannableString privacyText = new SpannableString("\nPrivacy Policy");
		privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
		privacyView.setText(privacyText);
		privacyView.setOnClickListener(new WithdrawPrivacyListener(dialogState));
		layout.addView(privacyView);
		
		TextView eulaView = new TextView(dialogState.mainActivity.context);
		SpannableString eulaText = new SpannableString("EULA");
		eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
		eulaView.setText(eulaText);
		eulaView.setOnClickListener(new WithdrawEulaListener(dialogState));
		layout.addView(eulaView);
		
		builder.setView(scrollView);
		builder.setPositiveButton("OK", new WithdrawCancelListener(dialogState));
		// Only on API 17 or newer is the dismiss listener attached, hideInterstitialOnUi posted
		// and the scene name switched to the dialog's; older versions keep the previous scene
		// name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setOnDismissListener(new WithdrawDismissListener(dialogState));
			dialogState.mainActivity.hideInterstitialOnUi();
			dialogState.mainActivity.currentSceneName = alertDialogSceneName;
		}
		dialogState.dialog = builder.create();
		dialogState.dialog.show();
	}
	
	public final void startAnalyticsThreads() {

			// Starts InitThread, animates the intro line when the engine and intro scene exist,
			// then starts StartSceneThread. Neither thread is joined, so both run alongside each
			// other and the caller.
			new InitThread(this).start();
			
			
			if (mEngine!=null) {
				if (introScene!=null) {
					introScene.animateLine();
				}	
			}

			new StartSceneThread(this).start();

	}
	
	public final void saveConsentResult(String result) {//stores the consent text, the chosen option and the time of choice
		
		// Any exception, including a string resource that cannot be found, is swallowed, and then
		// nothing is stored.
		try {
			prefs = getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor preFileEditor = prefs.edit();
			Calendar cal = Calendar.getInstance();
			
		// The record joins the consent strings, the ad providers, the offered options and the
		// chosen result, then appends the date and time of the choice.
		String consent = "Consent_text: " + getResources().getString(R.string.consent_text) + " " + getResources().getString(R.string.if_you_are_under) + " "
					+ getResources().getString(R.string.if_you_dont_want) + " " + getResources().getString(R.string.you_will_still)
						+ " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) + " / "
							+ getResources().getString(R.string.if_you_dont_want) + " Chosen_option: " + result;
		
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence +1. Fields are not zero-padded, so 9:05:07 is stored
		// as 9:5:7.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		
		String currentDate = " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year); 
		String currentTime = " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);
		
		consent += currentDate + currentTime;
		
		preFileEditor.putString("consentResult", consent);
		preFileEditor.commit();
			
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	    super.onActivityResult(requestCode, responseCode, data);
	    
	    // For request code 672491, the banner runnable is posted and the start scene name
	    // restored; every other code is ignored after the superclass call.
	    switch(requestCode){
		case 672491:
			showBannerOnUi();
			currentSceneName = startSceneName;	
			break;
		default:
			break;
		}
	}
	
	/**
	 * These helpers ignore their boolean argument. The first two always set the flag to true and
	 * return true. setBannerForChildren always sets bannerForChildren to false and returns false.
	 */
	static boolean setConsentShown(MainActivity activity, boolean shown) {
		activity.consentShown = true;
		return true;
	}
	
	static boolean setInterstitialOnExit(MainActivity activity, boolean ready) {
		activity.interstitialOnExit = true;
		return true;
	}
	
	static boolean setBannerForChildren(MainActivity activity, boolean value) {
		activity.bannerForChildren = false;
		return false;
	}
	
	static void postUiTask(MainActivity activity) {
		// Posts SceneCheckRunnable for the given activity to that activity's UI thread.
		activity.runOnUiThread(new SceneCheckRunnable(activity));
	}
	
	static boolean isTestMode(MainActivity activity) {
		// Returns false whatever the activity's state.
		return false;
	}

}
