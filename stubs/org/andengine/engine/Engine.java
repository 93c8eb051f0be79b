// Stand-in for the AndEngine engine (org.andengine): the current scene, update handlers and managers;
// ticks about every 16 ms on the main looper and takes touches from the render view.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private final Camera mCamera;
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final GLState mGLState = new GLState();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Held through each update, so other threads that take it change the tree between ticks. */
    private final ReentrantLock mEngineLock = new ReentrantLock();
    private volatile Scene mScene;
    private volatile boolean mRunning;
    private long mLastTick;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            // Ticks run on the Android main looper about every 16 ms, while AndEngine runs its
            // updates on a separate update thread.
            mHandler.postDelayed(this, 16);
            long now = SystemClock.uptimeMillis();
            float s = (now - mLastTick) / 1000f;
            mLastTick = now;
            onUpdate(s);
        }
    };

    public Engine(EngineOptions pOptions) {
        mCamera = pOptions.getCamera();
    }

    public synchronized void start() {
        if (mRunning) return;
        mRunning = true;
        mLastTick = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, 16);
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }


    /** One tick: engine handlers, then the scene and the HUD are updated and drawn. */
    public void onUpdate(float s) {
        // Takes elapsed seconds as a float, while AndEngine's Engine.onUpdate takes elapsed
        // nanoseconds as a long.
        mEngineLock.lock();
        try {
            for (IUpdateHandler h : mUpdateHandlers) h.onUpdate(s);
            Scene scene = mScene;
            HUD hud = mCamera.getHUD();
            if (scene != null) scene.onUpdate(s);
            if (hud != null) hud.onUpdate(s);
            // Drawing happens inside the update tick in this stub, while AndEngine draws in its GL
            // frame callback, apart from onUpdate.
            if (scene != null) scene.onDraw(mGLState, mCamera);
            if (hud != null) hud.onDraw(mGLState, mCamera);
        } finally {
            mEngineLock.unlock();
        }
    }

    public ReentrantLock getEngineLock() {
        return mEngineLock;
    }

    /** Render-view touch: view pixels to camera units, then HUD first and the scene after. */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        float sx = v.getWidth() > 0 ? mCamera.getWidth() / v.getWidth() : 1;
        float sy = v.getHeight() > 0 ? mCamera.getHeight() / v.getHeight() : 1;
        onSceneTouchEvent(new TouchEvent(e.getX() * sx, e.getY() * sy, e.getActionMasked()));
        return true;
    }

    public boolean onSceneTouchEvent(TouchEvent e) {
        HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(e)) return true;
        Scene scene = mScene;
        return scene != null && scene.onSceneTouchEvent(e);
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public Scene getScene() {
        return mScene;
    }

    public void registerUpdateHandler(IUpdateHandler h) {
        mUpdateHandlers.add(h);
    }

    public void unregisterUpdateHandler(IUpdateHandler h) {
        mUpdateHandlers.remove(h);
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public MusicManager getMusicManager() {
        // Always present in this stub, while AndEngine throws here unless music was enabled in the
        // EngineOptions audio options.
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
