// Stand-in for the AndEngine engine (org.andengine): a sprite over tiles, animated over a tile
// range with per-frame durations in ms.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int mTile, mFirst;
    private long[] mDurations;
    private boolean mLoop, mRunning;
    private float mTimeMs;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pRegion, VertexBufferObjectManager pVbom) {
        super(pX, pY, pRegion, pVbom);
    }

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pRegion, VertexBufferObjectManager pVbom) {
        super(pX, pY, pWidth, pHeight, pRegion, pVbom);
    }

    public int getCurrentTileIndex() { return mTile; }
    public void setCurrentTileIndex(int pTile) { mTile = pTile; }

    public void stopAnimation(int pTile) {
        mRunning = false;
        mTile = pTile;
    }

    /** Frames pFirst..pLast, frame i shown for pDurations[i - pFirst] ms. */
    public void animate(long[] pDurations, int pFirst, int pLast, boolean pLoop) {
        // pLast is ignored in this stub, unlike AndEngine: the frame count comes only from
        // pDurations.length.
        mDurations = pDurations;
        mFirst = pFirst;
        mLoop = pLoop;
        mTimeMs = 0;
        mTile = pFirst;
        mRunning = true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mRunning) return;
        long total = 0;
        for (long d : mDurations) total += d;
        mTimeMs += pSecondsElapsed * 1000;
        int n = mDurations.length, i = 0;
        if (mTimeMs >= total) {
            if (!mLoop) {
                mRunning = false;
                mTile = mFirst + n - 1;
                return;
            }
            mTimeMs %= total;
        }
        for (float t = mTimeMs; i < n - 1 && t >= mDurations[i]; i++) t -= mDurations[i];
        mTile = mFirst + i;
    }
}
