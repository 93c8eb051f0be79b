// Stand-in for the AndEngine engine (org.andengine): an entity showing a texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ignores pRegion beyond its size; unlike AndEngine, nothing is drawn.
 */
public class Sprite extends Entity {
    public Sprite(float pX, float pY, ITextureRegion pRegion, VertexBufferObjectManager pVbom) {
        this(pX, pY, pRegion.getWidth(), pRegion.getHeight(), pRegion, pVbom);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pRegion, VertexBufferObjectManager pVbom) {
        super(pX, pY, pWidth, pHeight);
    }
}
