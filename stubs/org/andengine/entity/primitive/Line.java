// Stand-in for the AndEngine engine (org.andengine): a line from (x1,y1) to (x2,y2); the entity sits
// at (x1,y1) with size (x2-x1, y2-y1).
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
    public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVbom) {
        // The line width is ignored here; AndEngine's Line keeps it for drawing.
        super(pX1, pY1, pX2 - pX1, pY2 - pY1);
    }
}
