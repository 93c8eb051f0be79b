// Stand-in for the AndEngine engine (org.andengine): a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
