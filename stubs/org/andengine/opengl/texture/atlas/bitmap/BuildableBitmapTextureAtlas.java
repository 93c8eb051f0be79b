// Stand-in for the AndEngine engine (org.andengine): an atlas whose asset regions are placed by a
// builder; build() fails when they don't fit.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    /** Sizes {width, height} of the regions still to place. */
    final List<int[]> mToPlace = new ArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight, TextureOptions pOptions) {
        // pOptions is ignored here; AndEngine's atlas keeps it for filtering.
        super(pManager, pWidth, pHeight);
    }

    public void build(ITextureAtlasBuilder pBuilder) throws TextureAtlasBuilderException {
        pBuilder.build(getWidth(), getHeight(), mToPlace);
        mToPlace.clear();
    }
}
