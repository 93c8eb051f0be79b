// Stand-in for the AndEngine engine (org.andengine): a timed, eased change of an entity;
// onModifierFinished runs once when the duration has passed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's modifiers, this stub keeps no modifier listeners; finishing only calls
 * onModifierFinished, once.
 */
public abstract class EntityModifier {
    protected float mDuration;
    private final IEaseFunction mEase;
    private float mElapsed;
    private boolean mFinished;

    protected EntityModifier(float pDuration, IEaseFunction pEase) {
        mDuration = pDuration;
        mEase = pEase;
    }

    public void reset() {
        mElapsed = 0;
        mFinished = false;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished) return;
        mElapsed = Math.min(mDuration, mElapsed + pSecondsElapsed);
        float p = mDuration <= 0 ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
        onSetValues(pEntity, p);
        if (mElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(pEntity);
        }
    }

    protected abstract void onSetValues(IEntity pEntity, float pPercentage);

    protected void onModifierFinished(IEntity pEntity) {
    }
}
