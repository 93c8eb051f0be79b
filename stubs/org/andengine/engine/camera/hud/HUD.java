// Stand-in for the AndEngine engine (org.andengine): a scene over the camera, updated and touched first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
