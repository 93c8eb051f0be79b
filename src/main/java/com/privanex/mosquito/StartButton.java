package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Leads from the start scene on to the options, through the loading scene and an interstitial when
 * one is due.
 */
final class StartButton extends Sprite {
    private StartScene scene;
    private MainActivity activity;
    StartButton(StartScene scene, float x, float y, float w, float h, ITextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        super(x, y, w, h, r, v);
        this.scene = scene;
        this.activity = activity;
    }
    /**
     * Acts on touch-down only and consumes every touch action.
     */
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        // Only the down action acts, so one tap triggers one ad-or-next step.
        if (e.isActionDown()) {
            activity.showAdOrNext();
        }
        // True consumes every action, so nothing below the button reacts to the same touch.
        return true;
    }
}
