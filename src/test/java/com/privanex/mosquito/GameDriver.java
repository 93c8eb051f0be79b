/*
 * The base for the game tests resets the libraries' static state before each test and launches
 * MainActivity through a Robolectric controller. It then lets time pass, waits on conditions,
 * sends touches and reads dialogs. The activity's own threads run in real time, so run()
 * alternates a real 50 ms sleep with 50 ms of main-looper time. launchToStartScene combines
 * savedRun, launch and runUntil.
 */
package com.privanex.mosquito;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.privanex.houseads.HouseAdsServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives MainActivity under Robolectric as the host would: lifecycle, clock, touches, dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
    /**
     * Both fields are set by launch or by a subclass, and pauseGame reads them after each test.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void resetOutsideWorld() {
        // Static fields keep their values between tests, so every flag, counter and recorded list
        // is reset before each test.
        HouseAdsServer.install();
        com.google.android.gms.ads.g.noFill = false;
        com.google.android.gms.ads.i.noFill = false;
        com.google.android.gms.ads.i.last = null;
        com.google.android.gms.ads.i.shows = 0;
        com.unity3d.services.monetization.UnityMonetization.noFill = false;
        com.unity3d.services.monetization.UnityMonetization.video = null;
        com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent.shows = 0;
        com.unity3d.services.banners.UnityBanners.noFill = false;
        com.appbrain.aa.noFill = false;
        com.appbrain.aa.shows = 0;
        com.google.firebase.remoteconfig.a.values.clear();
        com.google.firebase.analytics.FirebaseAnalytics.events.clear();
        com.google.android.gms.analytics.l.sent.clear();
    }

    @After
    public void pauseGame() {
        // A test that destroyed the activity sets it to null, and one that is finishing is left
        // alone.
        if (activity != null && !activity.isFinishing()) {
            controller.pause();
        }
    }

    /** Stores a consent mode (and settings) as an earlier run would have, before the activity starts. */
    static void savedRun(int consentMode, int alertShownCount) {
        // The preferences name and keys must match the ones the activity reads, alertShowen
        // included, and commit() writes them before any launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putInt("consentMode", consentMode).putInt("alertShowen", alertShownCount).commit();
    }

    MainActivity launch() {
        // Create, start and resume run in that order, as for a real launch.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
        return activity;
    }

    /** Lets game time pass; the game's own threads sleep in real time, so the looper keeps pace. */
    void run(long millis) {
        // Time passes in 50 ms steps that round up, so run(120) takes three steps, or 150 ms.
        for (long t = 0; t < millis; t += 50) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    boolean runUntil(BooleanSupplier condition, long maxMillis) {
        // The condition is checked before each step, so one that is already true costs no time; a
        // maxMillis of 3000 allows up to 60 steps.
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 50) {
            run(50);
        }
        // The final state is returned rather than thrown, so each caller decides whether to assert
        // it; launchToStartScene does not.
        return condition.getAsBoolean();
    }

    /** Launches a later run (consent stored) and waits for the start scene. */
    MainActivity launchToStartScene(int consentMode) {
        savedRun(consentMode, 2);
        launch();
        runUntil(() -> activity.mEngine.getScene() == activity.startScene, 8000);
        return activity;
    }

    /** A touch on the render view at camera coordinates, as the screen would send it. */
    void touch(int action, float x, float y) {
        View view = activity.mRenderSurfaceView;
        // Camera coordinates are scaled to view pixels, so a view twice the camera's width doubles
        // x; before layout, a zero size falls back to a scale of 1.
        float sx = view.getWidth() > 0 ? view.getWidth() / (float) MainActivity.cameraWidth : 1f;
        float sy = view.getHeight() > 0 ? view.getHeight() / (float) MainActivity.cameraHeight : 1f;
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, and the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Draining the looper lets handlers triggered by the touch run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The up is sent at the same point right after the down, with no time passing between
        // them.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
