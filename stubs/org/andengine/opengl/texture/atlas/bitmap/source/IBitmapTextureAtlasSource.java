// Stand-in for the AndEngine engine (org.andengine): a bitmap placed on a BitmapTextureAtlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    Bitmap onLoadBitmap(Bitmap.Config pConfig);

    IBitmapTextureAtlasSource deepCopy();
}
