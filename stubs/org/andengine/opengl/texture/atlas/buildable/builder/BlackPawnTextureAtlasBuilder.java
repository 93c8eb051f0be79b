// Stand-in for the AndEngine engine (org.andengine): places regions in rows, left to right, with the
// border, spacing and padding given; throws when one doesn't fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
    private final int mBorder, mSpacing, mPadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mBorder = pBorderSpacing;
        mSpacing = pSourceSpacing;
        mPadding = pSourcePadding;
    }

    @Override
    public void build(int pW, int pH, List<int[]> pSizes) throws TextureAtlasBuilderException {
        int x = mBorder, y = mBorder, row = 0;
        for (int[] s : pSizes) {
            int w = s[0] + 2 * mPadding, h = s[1] + 2 * mPadding;
            if (x + w > pW - mBorder) {
                x = mBorder;
                y += row + mSpacing;
                row = 0;
            }
            if (x + w > pW - mBorder || y + h > pH - mBorder) {
                throw new TextureAtlasBuilderException("Could not place a " + s[0] + "x" + s[1] + " source on a " + pW + "x" + pH + " atlas.");
            }
            x += w + mSpacing;
            row = Math.max(row, h);
        }
    }
}
