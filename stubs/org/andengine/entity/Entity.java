// Stand-in for the AndEngine engine (org.andengine): a node of the scene tree (top-left origin,
// y down) with position, size, scale, rotation, colour, z-order, update handlers and modifiers.
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
    protected float mX, mY, mWidth, mHeight, mRotation;
    protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true, mDisposed;
    private int mZIndex;
    private volatile Entity mParent;
    private final List<Entity> mChildren = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final List<EntityModifier> mModifiers = new CopyOnWriteArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float pX) { mX = pX; }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setScale(float pScale) { setScale(pScale, pScale); }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }

    public void setScaleCenter(float pX, float pY) {
        mScaleCenterX = pX;
        mScaleCenterY = pY;
    }

    public void setRotation(float pDegrees) { mRotation = pDegrees; }

    /** Rotation and its centre are ignored by hit tests and collisions. */
    public void setRotationCenter(float pX, float pY) {
    }

    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public boolean isVisible() { return mVisible; }
    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
    public void dispose() { mDisposed = true; }

    public void attachChild(IEntity pEntity) {
        // The cast means an IEntity that is not an Entity fails here with ClassCastException,
        // while AndEngine's attachChild takes any IEntity.
        Entity e = (Entity) pEntity;
        if (e.mParent != null) throw new IllegalStateException("pEntity already has a parent!");
        e.mParent = this;
        mChildren.add(e);
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) return false;
        ((Entity) pEntity).mParent = null;
        return true;
    }

    public boolean detachSelf() {
        Entity p = mParent;
        return p != null && p.detachChild(this);
    }

    /** Stable sort of the children by z-index (lowest first, drawn first). */
    public void sortChildren() {
        mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
    }

    public void registerUpdateHandler(IUpdateHandler h) { mUpdateHandlers.add(h); }
    public void registerEntityModifier(EntityModifier m) { mModifiers.add(m); }
    public boolean unregisterEntityModifier(EntityModifier m) { return mModifiers.remove(m); }

    /** Local point to scene coordinates: scale about the scale centre, then offset; rotation ignored. */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        // Each call returns a new array, while AndEngine writes the result into one shared array,
        // so code written against AndEngine has to copy it before the next conversion.
        float x = mX + mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
        float y = mY + mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
        Entity p = mParent;
        return p == null ? new float[] {x, y} : p.convertLocalToSceneCoordinates(x, y);
    }

    /**
     * The inverse also ignores rotation, and it returns the array from the parent chain (or a new
     * one at the root) rather than AndEngine's shared array.
     */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        Entity p = mParent;
        float[] r = p == null ? new float[] {pX, pY} : p.convertSceneToLocalCoordinates(pX, pY);
        r[0] = (r[0] - mX - mScaleCenterX) / mScaleX + mScaleCenterX;
        r[1] = (r[1] - mY - mScaleCenterY) / mScaleY + mScaleCenterY;
        return r;
    }

    /** Axis-aligned bounding box in scene coordinates: minX, minY, maxX, maxY. */
    private float[] sceneBox() {
        float[] a = convertLocalToSceneCoordinates(0, 0), b = convertLocalToSceneCoordinates(mWidth, mHeight);
        return new float[] {Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])};
    }

    public boolean contains(float pSceneX, float pSceneY) {
        float[] b = sceneBox();
        return pSceneX >= b[0] && pSceneX <= b[2] && pSceneY >= b[1] && pSceneY <= b[3];
    }

    public boolean collidesWith(IEntity pOther) {
        float[] a = sceneBox(), b = ((Entity) pOther).sceneBox();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    /** Touch on a registered touch area; local coordinates. True stops the hit test. */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    public void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /** Update handlers, then modifiers (finished ones are removed), then children. */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler h : mUpdateHandlers) h.onUpdate(pSecondsElapsed);
        for (EntityModifier m : mModifiers) {
            m.onUpdate(pSecondsElapsed, this);
            if (m.isFinished()) mModifiers.remove(m);
        }
        for (Entity c : mChildren) c.onUpdate(pSecondsElapsed);
    }

    /** Headless draw pass: visible entities get preDraw, then their children in z-order. */
    public void onDraw(GLState pGLState, Camera pCamera) {
        if (!mVisible) return;
        // Nothing is rendered: preDraw is empty here, while AndEngine draws the entity through
        // OpenGL at this point.
        preDraw(pGLState, pCamera);
        for (Entity c : mChildren) c.onDraw(pGLState, pCamera);
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }
}
