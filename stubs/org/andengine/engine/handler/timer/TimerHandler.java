// Stand-in for the AndEngine engine (org.andengine): one-shot timer run by the update loop.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mSeconds;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mTriggered;

    public TimerHandler(float pSeconds, ITimerCallback pCallback) {
        mSeconds = pSeconds;
        mCallback = pCallback;
    }

    @Override
    public void onUpdate(float s) {
        if (mTriggered) return;
        mElapsed += s;
        if (mElapsed >= mSeconds) {
            mTriggered = true;
            mCallback.onTimePassed(this);
        }
    }
}
