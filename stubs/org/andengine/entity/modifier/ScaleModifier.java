// Stand-in for the AndEngine engine (org.andengine): scales x and y from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DoubleValueModifier {
    public ScaleModifier(float pDuration, float pFrom, float pTo) {
        super(pDuration, pFrom, pTo, pFrom, pTo, null);
    }

    @Override
    protected void onSetValues(IEntity e, float pX, float pY) {
        e.setScale(pX, pY);
    }
}
