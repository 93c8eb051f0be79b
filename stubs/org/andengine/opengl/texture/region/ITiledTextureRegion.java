// Stand-in for the AndEngine engine (org.andengine): a region cut in equal tiles; width and height
// are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
