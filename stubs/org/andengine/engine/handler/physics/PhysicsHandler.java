// Stand-in for the AndEngine engine (org.andengine): moves its entity by velocity * seconds.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX, mVelocityY;

    public PhysicsHandler(IEntity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(float pX, float pY) {
        mVelocityX = pX;
        mVelocityY = pY;
    }

    @Override
    public void onUpdate(float s) {
        mEntity.setPosition(mEntity.getX() + mVelocityX * s, mEntity.getY() + mVelocityY * s);
    }
}
