/*
 * Loads a banner image for an image key in the background and, on the UI thread, turns it into a
 * texture that replaces the HUD's banner sprite. The params are [imageKey, packageName]. The
 * package name is copied to AdController only when the image arrives, so packageId changes
 * together with the picture. A failed download returns null and leaves the current banner in
 * place.
 */
package com.privanex.mosquito;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class BannerImageLoader
extends AsyncTask {
    final AdController banner;
    /**
     * Default until downloadBanner stores params[1].
     */
    private String packageName = "com.example.illusion";

    @Override
    protected final Object doInBackground(Object... params) {
        return this.downloadBanner((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Null when the download or decoding failed.
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            // The engine lock keeps the update thread off the HUD while its children are swapped.
            this.banner.activity.mEngine.getEngineLock().lock();
            try {
                this.banner.adSource = null;
                this.banner.adSource = new BitmapSource(bitmap);
                // The old atlas is unloaded first so its texture is released before the new one
                // loads.
                if (this.banner.adAtlas != null) {
                    this.banner.adAtlas.unload();
                    this.banner.adAtlas = null;
                }
                // The atlas matches the bitmap's size exactly, with the source placed at 0,0.
                this.banner.adAtlas = new BitmapTextureAtlas(this.banner.activity.mEngine.getTextureManager(), bitmap.getWidth(), bitmap.getHeight());
                this.banner.adAtlas.addTextureAtlasSource(this.banner.adSource, 0, 0);
                this.banner.adAtlas.load();
                this.banner.adRegion = null;
                this.banner.adRegion = TextureRegionFactory.createFromSource(this.banner.adAtlas, this.banner.adSource, 0, 0);
                Log.d("MYLOG", "home ads banner loaded");
                // The old sprite is detached and disposed before the new one is attached at the
                // same z-index 21.
                this.banner.adSprite.detachSelf();
                this.banner.adSprite.dispose();
                this.banner.adSprite = null;
                this.banner.adSprite = new ImageBannerSprite(this, MainActivity.cameraWidth / 2.0f - this.banner.bannerWidth / 2.0f, 0.0f, this.banner.bannerWidth, this.banner.bannerHeight, this.banner.adRegion, this.banner.activity.vertexBufferManager);
                this.banner.hud.attachChild(this.banner.adSprite);
                this.banner.adSprite.setZIndex(21);
                this.banner.hud.sortChildren();
                // packageId, adLoaded and impressionLogged change only after the new sprite is in
                // place.
                this.banner.packageId = this.packageName;
                this.banner.adLoaded = true;
                this.banner.impressionLogged = false;
                MainActivity.postUiTask(this.banner.activity);
            }
            catch (Exception exception) {
                // A half-built swap may leave no banner sprite, so the banner no longer counts as loaded.
                Log.e("MYLOG", "home ads banner failed", exception);
                this.banner.adLoaded = false;
            }
            finally {
                this.banner.activity.mEngine.getEngineLock().unlock();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
    }

    public BannerImageLoader(AdController adController) {
        this.banner = adController;
    }

    /**
     * Builds the URL from the base, the key and ".png", so key "com.example.illusion_hor" fetches
     * ".../com.example.illusion_hor.png". adBitmap is cleared first, so any exception, or data
     * BitmapFactory cannot decode, returns null.
     */
    private Bitmap downloadBanner(String... params) {
        this.banner.adUrl = null;
        this.banner.adUrl = "https://banners.example/ads-banner/" + params[0] + ".png";
        this.packageName = params[1];
        this.banner.adBitmap = null;
        try {
            this.banner.adStream = null;
            this.banner.adStream = new URL(this.banner.adUrl).openStream();
            this.banner.adBitmap = BitmapFactory.decodeStream(this.banner.adStream);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return this.banner.adBitmap;
    }
}
