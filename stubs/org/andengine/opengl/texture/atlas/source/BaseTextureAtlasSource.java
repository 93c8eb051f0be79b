// Stand-in for the AndEngine engine (org.andengine): position and size of a source on an atlas.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {
    protected int mTextureX, mTextureY, mTextureWidth, mTextureHeight;

    public BaseTextureAtlasSource(int pX, int pY, int pWidth, int pHeight) {
        mTextureX = pX;
        mTextureY = pY;
        mTextureWidth = pWidth;
        mTextureHeight = pHeight;
    }

    public int getTextureWidth() { return mTextureWidth; }
    public int getTextureHeight() { return mTextureHeight; }
}
