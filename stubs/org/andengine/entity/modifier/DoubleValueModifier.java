// Stand-in for the AndEngine engine (org.andengine): a modifier that takes an x and a y value each
// from one value to another; subclasses apply the pair to the entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DoubleValueModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    protected DoubleValueModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEase) {
        super(pDuration, pEase);
        reset(pDuration, pFromX, pToX, pFromY, pToY);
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
        onSetValues(e, mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }

    protected abstract void onSetValues(IEntity pEntity, float pX, float pY);
}
