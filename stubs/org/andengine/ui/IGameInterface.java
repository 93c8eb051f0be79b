// Stand-in for the AndEngine engine (org.andengine): the game's creation steps and their callbacks.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Unlike AndEngine, no onGameCreated, onDestroyResources or surface callbacks are declared.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pCallback);

    void onCreateScene(OnCreateSceneCallback pCallback);

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback);

    void onResumeGame();

    void onPauseGame();

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
