// Stand-in for the AndEngine engine (org.andengine): texture filtering presets (no effect headless).
package org.andengine.opengl.texture;

public class TextureOptions {
    /**
     * Both presets are the same empty object here; AndEngine's differ in filtering.
     */
    public static final TextureOptions DEFAULT = new TextureOptions(), BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
