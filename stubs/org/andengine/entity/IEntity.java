// Stand-in for the AndEngine engine (org.andengine): what handlers and modifiers need of an entity.
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void setAlpha(float pAlpha);

    void setScale(float pScaleX, float pScaleY);
}
