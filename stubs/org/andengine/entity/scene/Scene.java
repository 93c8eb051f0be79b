// Stand-in for the AndEngine engine (org.andengine): root entity with background, touch areas
// (last registered is hit first) and a scene touch listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<>();
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mBindingEnabled;
    private Entity mBoundArea;

    /**
     * The background is ignored here; AndEngine's Scene keeps it and clears each frame with its
     * colour.
     */
    public void setBackground(Background pBackground) { }
    public void registerTouchArea(IEntity pArea) { mTouchAreas.add((Entity) pArea); }
    public void setOnSceneTouchListener(IOnSceneTouchListener l) { mOnSceneTouchListener = l; }
    public void setTouchAreaBindingOnActionDownEnabled(boolean b) { mBindingEnabled = b; }

    /** Touch in scene coordinates: the area bound by a DOWN, then the areas, then the listener. */
    public boolean onSceneTouchEvent(TouchEvent e) {
        Entity bound = mBoundArea;
        if (e.isActionDown() || !e.isActionMove()) mBoundArea = null;
        if (bound != null && !e.isActionDown() && touch(bound, e)) return true;
        Object[] areas = mTouchAreas.toArray();
        for (int i = areas.length - 1; i >= 0; i--) {
            Entity a = (Entity) areas[i];
            if (a.contains(e.getX(), e.getY()) && touch(a, e)) {
                if (mBindingEnabled && e.isActionDown()) mBoundArea = a;
                return true;
            }
        }
        IOnSceneTouchListener l = mOnSceneTouchListener;
        return l != null && l.onSceneTouchEvent(this, e);
    }

    private static boolean touch(Entity a, TouchEvent e) {
        float[] p = a.convertSceneToLocalCoordinates(e.getX(), e.getY());
        return a.onAreaTouched(e, p[0], p[1]);
    }
}
