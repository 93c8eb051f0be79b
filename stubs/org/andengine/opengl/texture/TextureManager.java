// Stand-in for the AndEngine engine (org.andengine): keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private final Set<ITexture> mLoaded = Collections.synchronizedSet(new HashSet<>());

    public void loadTexture(ITexture t) { mLoaded.add(t); }
    public void unloadTexture(ITexture t) { mLoaded.remove(t); }
}
