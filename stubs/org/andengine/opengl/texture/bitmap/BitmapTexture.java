// Stand-in for the AndEngine engine (org.andengine): a texture from an image stream; load() reads the
// image size with BitmapFactory and throws IOException when the stream can't be opened or decoded.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
    private final TextureManager mManager;
    private final IInputStreamOpener mOpener;
    private int mWidth, mHeight;

    /**
     * The size is read only in load() here, so it is 0 before; AndEngine's constructor reads it.
     */
    public BitmapTexture(TextureManager pManager, IInputStreamOpener pOpener) {
        mManager = pManager;
        mOpener = pOpener;
    }

    @Override
    public void load() throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = mOpener.open()) {
            BitmapFactory.decodeStream(in, null, o);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("Not an image");
        mWidth = o.outWidth;
        mHeight = o.outHeight;
        mManager.loadTexture(this);
    }

    @Override
    public void unload() { mManager.unloadTexture(this); }
    @Override
    public int getWidth() { return mWidth; }
    @Override
    public int getHeight() { return mHeight; }
}
