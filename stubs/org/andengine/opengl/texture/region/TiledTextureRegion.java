// Stand-in for the AndEngine engine (org.andengine): a region cut in columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mColumns, mRows;

    public TiledTextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight, int pColumns, int pRows) {
        super(pTexture, pX, pY, pWidth, pHeight);
        mColumns = pColumns;
        mRows = pRows;
    }

    @Override
    public int getTileCount() { return mColumns * mRows; }
    @Override
    public float getWidth() { return super.getWidth() / mColumns; }
    @Override
    public float getHeight() { return super.getHeight() / mRows; }
}
