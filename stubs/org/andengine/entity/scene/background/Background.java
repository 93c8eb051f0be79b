// Stand-in for the AndEngine engine (org.andengine): a scene's clear colour (not drawn).
package org.andengine.entity.scene.background;

public class Background {
    /**
     * The colour is dropped here; AndEngine's Background keeps it and clears the screen with it.
     */
    public Background(float pRed, float pGreen, float pBlue) {
    }
}
