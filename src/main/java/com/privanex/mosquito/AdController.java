/*
 * Runs the home-screen ad banner: a HUD with a tappable banner sprite and a small close sprite,
 * plus the state that background work fills in. loadBanner starts the first fetch. FetchAdThread
 * either loads the package list through BannerListTask or calls pickRandomPackage, which sets
 * imageKey and pickedPackage and passes through ShowAdThread and ShowAdRunnable to
 * BannerImageLoader. That loader swaps in the downloaded sprite and sets adLoaded. showBanner and
 * hideBanner put the HUD on the camera or take it off, and a tap calls openMarket, which opens the
 * store and then fetches the next banner.
 */
package com.privanex.mosquito;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public final class AdController {
    String adUrl;
    InputStream adStream;
    BitmapSource adSource;
    BitmapTextureAtlas adAtlas;
    TextureRegion adRegion;
    final MainActivity activity;
    /**
     * Starts as this app's own package name; BannerImageLoader overwrites it with the package
     * whose banner loaded, and openMarket opens that.
     */
    String packageId;
    /**
     * File stem of the banner image; pickRandomPackage sets it to the package name, with "_hor"
     * added in landscape.
     */
    String imageKey;
    String pickedPackage;
    boolean adLoaded;
    Bitmap adBitmap;
    private String adBaseUrl;
    boolean listLoaded;
    protected ArrayList packageList;
    /**
     * Banner size in scene units; the banner sprite is centred using this width.
     */
    float bannerWidth;
    float bannerHeight;
    private boolean loadRequested;
    /**
     * Set when an impression is logged and cleared by BannerImageLoader, so each loaded banner
     * logs at most one impression.
     */
    boolean impressionLogged;
    /**
     * Tracks whether the HUD is on the camera, so repeated show or hide calls do nothing.
     */
    private boolean attached;
    HUD hud;
    Sprite adSprite;
    private Sprite closeSprite;

    public AdController(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.packageId = mainActivity.getPackageName();
        this.imageKey = "";
        this.pickedPackage = "";
        this.adLoaded = false;
        this.adBitmap = null;
        this.adBaseUrl = "https://banners.example/ads-banner/";
        this.listLoaded = false;
        this.packageList = new ArrayList();
        this.bannerWidth = 480.0f;
        this.bannerHeight = 60.0f;
        this.loadRequested = false;
        this.impressionLogged = false;
        this.attached = false;
        this.hud = new HUD();
        // In landscape the banner is 615 wide instead of 480.
        if (mainActivity.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.bannerWidth = 615.0f;
        }
        // Centres the banner at the top edge: x = cameraWidth/2 - bannerWidth/2. For a camera 800
        // wide in portrait, x = 400 - 240 = 160.
        this.adSprite = new BannerSprite2(this, MainActivity.cameraWidth / 2.0f - this.bannerWidth / 2.0f, 0.0f, this.bannerWidth, this.bannerHeight, mainActivity.adsRegion, mainActivity.vertexBufferManager, mainActivity);
        this.hud.attachChild(this.adSprite);
        this.adSprite.setZIndex(21);
        this.hud.registerTouchArea(this.adSprite);
        // The 20x16 close sprite sits flush with the banner's right end: x = centre +
        // bannerWidth/2 - 20.
        this.closeSprite = new Sprite(MainActivity.cameraWidth / 2.0f + this.bannerWidth / 2.0f - 20.0f, 0.0f, 20.0f, 16.0f, mainActivity.noRegion, mainActivity.vertexBufferManager);
        this.hud.attachChild(this.closeSprite);
        this.closeSprite.setZIndex(22);
        // Applies z-indexes 21 and 22, so the close sprite draws over the banner.
        this.hud.sortChildren();
    }

    /**
     * Moves list and image work off the caller's thread; a failure to start the thread is ignored.
     */
    private void fetchAd() {
        try {
            new FetchAdThread(this).start();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Chooses a random package from the list and starts the image load. It repeats while the pick
     * equals "com.example.mosquito" and the list holds another package.
     */
    public final void pickRandomPackage() {
        do {
            if (this.packageList != null) {
                try {
                    // An empty list makes nextInt(0) throw, and the fallback package is used
                    // instead.
                    this.pickedPackage = (String)this.packageList.get(this.activity.random.nextInt(this.packageList.size()));
                }
                catch (Exception exception) {
                    this.pickedPackage = "com.example.illusion";
                }
                if (this.activity.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.imageKey = this.pickedPackage;
                } else if (this.activity.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.imageKey = this.pickedPackage + "_hor";
                }
            }
        } while (this.pickedPackage.equals("com.example.mosquito") && Collections.frequency(this.packageList, this.pickedPackage) < this.packageList.size());
        // ShowAdThread posts ShowAdRunnable to the UI thread, and that runnable starts
        // BannerImageLoader.
        new ShowAdThread(this).start();
    }

    public final void showBanner() {
        try {
            // If setHUD throws, attached stays true and the exception is ignored.
            if (!this.attached) {
                this.attached = true;
                this.activity.camera.setHUD(this.hud);
            }
        }
        catch (Exception exception) {
        }
        // BannerImageLoader resets impressionLogged, so the event fires once per new banner.
        if (!this.impressionLogged) {
            this.impressionLogged = true;
            this.activity.trackEvent("Home ad banner showed", this.packageId);
        }
    }

    public final void hideBanner() {
        try {
            if (this.attached) {
                this.attached = false;
                this.activity.camera.setHUD(null);
            }
        }
        catch (Exception exception) {
        }
    }

    /**
     * Only the first call has effect. It turns adsEnabled off and starts fetching a banner.
     */
    public final void loadBanner() {
        if (!this.loadRequested) {
            this.activity.adsEnabled = false;
            this.loadRequested = true;
            this.fetchAd();
        }
    }

    /**
     * A packageId starting with "com." is opened as a store listing with a referrer. If no
     * activity can handle the intent, nothing opens and no click is logged. If building it throws,
     * the plain listing URL is tried. Any other packageId is parsed as a URI and opened directly.
     */
    public final void openMarket() {
        if (this.packageId.startsWith("com.")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageId + "&referrer=utm_source%3Dapps%26utm_term%3Dmosquito%26utm_campaign%3Dhome_banner"));
                if (this.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    this.activity.startActivity(intent);
                    this.activity.trackEvent("Home ad banner clicked", this.packageId);
                }
            }
            catch (Exception exception) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageId));
                if (this.activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    this.activity.startActivity(intent);
                    this.activity.trackEvent("Home ad banner clicked", this.packageId);
                }
            }
        } else {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.packageId)));
            }
            catch (Exception exception) {
            }
        }
        // Each tap fetches another banner, whether or not anything opened.
        this.fetchAd();
    }
}
