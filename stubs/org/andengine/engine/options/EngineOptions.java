// Stand-in for the AndEngine engine (org.andengine): options the activity hands to the engine.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * Only the camera is kept; fullscreen, orientation and policy are ignored here, unlike
     * AndEngine.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pOrientation, IResolutionPolicy pPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public static class AudioOptions {
        public AudioOptions setNeedsMusic(boolean b) {
            return this;
        }

        public AudioOptions setNeedsSound(boolean b) {
            return this;
        }
    }
}
