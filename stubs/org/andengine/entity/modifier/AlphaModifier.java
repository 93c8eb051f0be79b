// Stand-in for the AndEngine engine (org.andengine): fades alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends EntityModifier {
    private float mFrom, mTo;

    public AlphaModifier(float pDuration, float pFrom, float pTo, IEaseFunction pEase) {
        super(pDuration, pEase);
        mFrom = pFrom;
        mTo = pTo;
    }

    public void reset(float pDuration, float pFrom, float pTo) {
        mDuration = pDuration;
        mFrom = pFrom;
        mTo = pTo;
        reset();
    }

    @Override
    protected void onSetValues(IEntity e, float p) {
        e.setAlpha(mFrom + (mTo - mFrom) * p);
    }
}
