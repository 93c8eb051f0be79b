// Stand-in for the AndEngine engine (org.andengine): called on every engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
