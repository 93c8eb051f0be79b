/*
 * The settings' state lives in the activity's fields, not here. The constructor reads those fields
 * to size the fill, and each down or move writes them back. Only a release calls saveSettings, so
 * a drag is persisted once, when it ends.
 */
package com.privanex.mosquito;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * An option row: a tinted bar whose filled share shows the current value. Index 0 sets the
 * mosquito's size (mouseScale), index 1 its speed (baseSpeed). A touch or drag along the bar sets
 * the value from the touch's x; releasing saves the settings.
 */
final class OptionButton extends Sprite {
    /**
     * These are the bounds for mouseScale, and the fill share is (scale - MIN_SCALE) / (MAX_SCALE
     * - MIN_SCALE); a scale of 0.9 gives (0.9 - 0.3) / 1.2 = 0.5, half full.
     */
    static final float MIN_SCALE = 0.3f;
    static final float MAX_SCALE = 1.5f;
    private final MainActivity activity;
    private final int index;
    /**
     * The child sprite drawn over the faded bar carries the value in its width, while its position
     * stays at 0, 0.
     */
    private final Sprite fill;

    OptionButton(MainActivity activity, float x, float y, float w, float h, ITextureRegion region, float red, float green, float blue, int index) {
        super(x, y, w, h, region, activity.vertexBufferManager);
        this.activity = activity;
        this.index = index;
        setColor(red, green, blue);
        setAlpha(0.35f);
        fill = new Sprite(0, 0, w, h, region, activity.vertexBufferManager);
        fill.setColor(red, green, blue);
        attachChild(fill);
        // A stored value outside its bounds gives a share below 0 or above 1, which showShare
        // clamps, so the fill never overflows the bar.
        showShare(index == 0 ? (activity.mouseScale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE)
                : (activity.baseSpeed - activity.speedLowerBound) / (activity.speedUpperBound - activity.speedLowerBound));
    }

    private void showShare(float share) {
        fill.setSize(Math.max(0f, Math.min(1f, share)) * getWidth(), getHeight());
    }

    @Override public final boolean onAreaTouched(final TouchEvent e, final float localX, final float localY) {
        if (e.isActionDown() || e.isActionMove()) {
            // This uses the event's x minus the bar's x rather than localX; a bar at x 100 and 200
            // wide, touched at x 150, gives a share of 0.25, and touches past either end clamp to
            // 0 or 1.
            float share = Math.max(0f, Math.min(1f, (e.getX() - getX()) / getWidth()));
            if (index == 0) {
                activity.mouseScale = MIN_SCALE + share * (MAX_SCALE - MIN_SCALE);
                if (activity.mosquitoSprite != null) {
                    activity.mosquitoSprite.setScale(activity.mouseScale);
                }
            } else {
                activity.baseSpeed = activity.speedLowerBound + share * (activity.speedUpperBound - activity.speedLowerBound);
                // speedRange is twice the new speed, truncated by the int cast; a baseSpeed of
                // 12.7 gives 25.
                activity.speedRange = (int) (activity.baseSpeed * 2);
            }
            showShare(share);
        } else if (e.isActionUp()) {
            activity.saveSettings();
        }
        return true;
    }
}
