// Stand-in for the AndEngine engine (org.andengine): regions covering a texture or an atlas source.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public final class TextureRegionFactory {
    public static TextureRegion extractFromTexture(ITexture pTexture) {
        return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
    }

    public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pX, int pY) {
        // Unlike AndEngine, the source is not added to pAtlas here.
        return new TextureRegion(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
    }
}
