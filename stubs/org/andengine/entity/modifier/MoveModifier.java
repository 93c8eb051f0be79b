// Stand-in for the AndEngine engine (org.andengine): moves an entity from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    private float mFromX, mToX, mFromY, mToY;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEase) {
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
        e.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
    }
}
