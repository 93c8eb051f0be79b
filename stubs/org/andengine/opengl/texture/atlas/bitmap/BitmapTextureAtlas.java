// Stand-in for the AndEngine engine (org.andengine): a texture made of bitmap sources; load() asks
// each source for its bitmap.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final TextureManager mManager;
    private final int mWidth, mHeight;
    private final List<IBitmapTextureAtlasSource> mSources = new CopyOnWriteArrayList<>();

    public BitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight) {
        mManager = pManager;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource s, int pX, int pY) {
        if (pX < 0 || pY < 0 || pX + s.getTextureWidth() > mWidth || pY + s.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Supplied source must not exceed bounds of Texture.");
        }
        mSources.add(s);
    }

    @Override
    public void load() {
        // Unlike AndEngine, the bitmaps returned here are discarded and nothing is uploaded to GL;
        // loading only records the atlas.
        for (IBitmapTextureAtlasSource s : mSources) s.onLoadBitmap(Bitmap.Config.ARGB_8888);
        mManager.loadTexture(this);
    }

    @Override
    public void unload() { mManager.unloadTexture(this); }
    @Override
    public int getWidth() { return mWidth; }
    @Override
    public int getHeight() { return mHeight; }
}
