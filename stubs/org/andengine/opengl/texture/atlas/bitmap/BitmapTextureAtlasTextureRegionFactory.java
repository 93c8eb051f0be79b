// Stand-in for the AndEngine engine (org.andengine): regions from asset images on a buildable atlas;
// a missing or undecodable asset is logged and gives a 0x0 region (as the real one does).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssets, String pPath) {
        return createTiledFromAsset(pAtlas, pAssets, pPath, 1, 1);
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssets, String pPath, int pColumns, int pRows) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // No asset base path is prefixed here; AndEngine prepends the one set by setAssetBasePath.
        try (InputStream in = pAssets.open(pPath)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            Debug.e(e);
        }
        int w = Math.max(0, o.outWidth), h = Math.max(0, o.outHeight);
        pAtlas.mToPlace.add(new int[] {w, h});
        return new TiledTextureRegion(pAtlas, 0, 0, w, h, pColumns, pRows);
    }
}
