// Stand-in for the AndEngine engine (org.andengine): places region sizes on an atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder {
    void build(int pAtlasWidth, int pAtlasHeight, List<int[]> pSizes) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String pMessage) {
            super(pMessage);
        }
    }
}
