// Stand-in for the AndEngine engine (org.andengine): moves an entity from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DoubleValueModifier {
    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEase) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEase);
    }

    @Override
    protected void onSetValues(IEntity e, float pX, float pY) {
        e.setPosition(pX, pY);
    }
}
