// Stand-in for the AndEngine engine (org.andengine): a texture; its size is known once loaded.
package org.andengine.opengl.texture;

import java.io.IOException;

public interface ITexture {
    void load() throws IOException;

    void unload();

    int getWidth();

    int getHeight();
}
