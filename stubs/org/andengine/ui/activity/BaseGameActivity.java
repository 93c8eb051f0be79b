// Stand-in for the AndEngine engine (org.andengine): activity hosting the engine. onCreate makes the
// engine and the render view; the first onResume creates the game (resources -> scene, made current
// -> populate) and then runs the engine; onPause stops it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    public Engine mEngine;
    /** Plain view standing for the GL surface; its touches go to the engine. */
    public View mRenderSurfaceView;
    private boolean mGameCreated;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = new Engine(onCreateEngineOptions());
        // This view is never set as the content view here; AndEngine's onSetContentView puts its
        // render surface on screen.
        mRenderSurfaceView = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent e) {
                return mEngine.onTouch(this, e);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGameCreated) {
            onResumeGame();
            return;
        }
        mGameCreated = true;
        onCreateResources(() -> onCreateScene(scene -> {
            mEngine.setScene(scene);
            onPopulateScene(scene, this::onResumeGame);
        }));
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    @Override
    public void onPauseGame() {
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEngine.stop();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
    }
}
