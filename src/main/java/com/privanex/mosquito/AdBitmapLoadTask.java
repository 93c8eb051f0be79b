/*
 * Downloads a promo banner off the UI thread and installs it as the interstitial's banner sprite.
 * doInBackground gets the image name and the package to promote. loadAdImage builds the image
 * address from the first, keeps the second, and returns the decoded Bitmap or null. onPostExecute,
 * which AsyncTask runs on the UI thread, builds a texture atlas and region on the shared
 * HomeAdScene, swaps the sprite, and updates the scene's package and flags.
 */
package com.privanex.mosquito;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class AdBitmapLoadTask extends AsyncTask {

    private HomeAdScene scene;
    private String packageName = "com.privanex.illusion";

    public AdBitmapLoadTask(HomeAdScene homeAdScene) {
		super();
		scene = homeAdScene;
	}

	@Override
    protected final void onPreExecute() {}

    @Override
    protected final Object doInBackground(Object... arg0) {
       // The cast holds because callers pass a String[] to execute, and AsyncTask passes it
       // through as the varargs array.
       return loadAdImage((String[]) arg0);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;

        // The image is installed only while neither ad scene is current, so a banner that is
        // showing is not swapped out. A null bitmap leaves the scene and its flags unchanged.
        if ((bitmap != null) && (!scene.activity.currentSceneName.equals("homeAdsScene")) && (!scene.activity.currentSceneName.equals("promoScene"))) 
		try {
			scene.bitmapSource = null;
			scene.bitmapSource = new BitmapSource(bitmap);

			if (scene.textureAtlas != null)
				{
					// The old atlas is unloaded so the earlier banner's texture is released before
					// an atlas sized to the new bitmap replaces it.
					scene.textureAtlas.unload();
					scene.textureAtlas = null;
				}
			scene.textureAtlas = new BitmapTextureAtlas(
			scene.activity.mEngine.getTextureManager(), bitmap.getWidth(), bitmap.getHeight());
			scene.textureAtlas.addTextureAtlasSource(scene.bitmapSource, 0, 0);
			scene.textureAtlas.load();
			scene.mBitmapTextureRegion = null;
			scene.mBitmapTextureRegion = TextureRegionFactory.createFromSource(scene.textureAtlas, scene.bitmapSource, 0, 0);	
			
			Log.d("MYLOG", "home ads loaded");
			
			// Replace the banner sprite with the loaded image
			scene.activity.interstitialHelper.bannerSprite.detachSelf();
			scene.activity.interstitialHelper.bannerSprite.dispose();
			scene.activity.interstitialHelper.bannerSprite = null;
			scene.activity.interstitialHelper.bannerSprite = new AdBitmapSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, scene.mBitmapTextureRegion, scene.activity.vertexBufferManager);
			scene.activity.interstitialHelper.containerSprite.attachChild(scene.activity.interstitialHelper.bannerSprite);
			scene.activity.interstitialHelper.bannerSprite.setZIndex(21);
			scene.activity.interstitialHelper.containerSprite.sortChildren();
			
			
			// Keeps the market link pointing at the package whose image is now shown.
			scene.defaultPackage = packageName;
			
			scene.imageReady = true;
			scene.loading = false;

		} catch (Exception e) {
			// The promo is not ready; a later startLoading may try again.
			Log.e("MYLOG", "home ads failed", e);
			scene.loading = false;
		}
	}

	private Bitmap loadAdImage(String... url) {

		scene.bImageURL = null;
		scene.bImageURL = "https://ads.example/ads/" + url[0] + ".png";
		packageName = url[1];
		scene.bImage = null;
		
		try {
			
			scene.is = null;
			scene.is = new URL(scene.bImageURL).openStream();
			scene.bImage = BitmapFactory.decodeStream(scene.is);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return scene.bImage;
	}
}
