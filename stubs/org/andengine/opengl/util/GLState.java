// Stand-in for the AndEngine engine (org.andengine): GL state switches, only remembered.
package org.andengine.opengl.util;

public class GLState {
    private boolean mDither;

    public void enableDither() {
        // Only a flag is set here; AndEngine's GLState also enables GL dithering.
        mDither = true;
    }

}
