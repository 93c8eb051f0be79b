// Stand-in for the AndEngine engine (org.andengine): vertex buffer owner (nothing to hold headless).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
