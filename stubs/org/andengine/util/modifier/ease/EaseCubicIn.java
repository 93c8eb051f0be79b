// Stand-in for the AndEngine engine (org.andengine): cubic ease-in, progress^3.
package org.andengine.util.modifier.ease;

public final class EaseCubicIn implements IEaseFunction {
    private static final EaseCubicIn INSTANCE = new EaseCubicIn();

    public static EaseCubicIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float p = pSecondsElapsed / pDuration;
        return p * p * p;
    }
}
