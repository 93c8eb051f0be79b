/*
 * A sprite whose touch-down asks the activity to show its consent dialog, posted through
 * runOnUiThread so the dialog is built on Android's UI thread.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Opens the information dialog (ads status, consent, privacy policy and EULA) on the UI thread.
 */
final class InfoButton extends Sprite {
    private StartScene scene;
    private MainActivity activity;
    InfoButton(StartScene scene, float x, float y, float w, float h, ITextureRegion r, VertexBufferObjectManager v, MainActivity activity) {
        super(x, y, w, h, r, v);
        this.scene = scene;
        this.activity = activity;
    }
    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown()) {
            activity.runOnUiThread(activity::showConsentDialog);
        }
        // Returning true claims every touch on the button, so moves and releases are consumed as
        // well, though they do nothing.
        return true;
    }
}
