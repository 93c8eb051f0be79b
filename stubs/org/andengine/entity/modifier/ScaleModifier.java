// Stand-in for the AndEngine engine (org.andengine): scales x and y from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    public ScaleModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, null);
        reset(pDuration, pFrom, pTo, pFrom, pTo);
    }

    public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        mDuration = pDuration;
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
        reset();
    }

    @Override
    protected void onSetValues(IEntity e, float p) {
        e.setScale(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }
}
