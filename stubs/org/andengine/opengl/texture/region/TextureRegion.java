// Stand-in for the AndEngine engine (org.andengine): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final float mWidth, mHeight;

    public TextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight) {
        // Only the size is kept here; AndEngine's region also keeps the texture and position.
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() { return mWidth; }
    @Override
    public float getHeight() { return mHeight; }
}
