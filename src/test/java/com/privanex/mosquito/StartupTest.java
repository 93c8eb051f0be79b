/*
 * Covers startup: the first run's splash and loading of settings, textures and scenes; later runs
 * that go straight to the start scene and bring up a rating dialog; and how loadSettings derives
 * speedRange. prefs() opens the same "MainActivity" preferences the activity uses, so the tests
 * seed values before launch and read back what the app saved.
 */
package com.privanex.mosquito;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.andengine.entity.primitive.Line;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartupTest extends GameDriver {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsSplashThenLoadsSettingsTexturesAndScenes() throws Exception {
        savedRun(1, 2);
        // Seeded before launch so that the values loaded at startup can be checked after the
        // splash.
        prefs().edit().putFloat("mouseScale", 0.9f).putBoolean("sleepOn", false).commit();
        launch();
        assertTrue(activity.mEngine.getScene() instanceof IntroScene);
        assertNotNull(activity.splashRegion);
        run(1000);
        // The splash line is private to IntroScene, so reflection reads its current scale.
        java.lang.reflect.Field field = IntroScene.class.getDeclaredField("line");
        field.setAccessible(true);
        float lineScale = ((Line) field.get(activity.mEngine.getScene())).getScaleX();
        // One second into a five-second shrink the scale must lie between 0.6 and 0.95.
        assertTrue("the line shrinks over 5 s: " + lineScale, lineScale > 0.6f && lineScale < 0.95f);
        // The scenes are still unbuilt at 1 s; they are built before the switch to the start
        // scene.
        assertNull(activity.startScene);

        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.startScene, 4000));
        assertEquals("startScene", activity.currentSceneName);
        assertEquals(0.9f, activity.mouseScale, 0f);
        assertFalse(activity.sleepOn);
        // Every region, sound, scene and ad helper must be non-null once startup is done.
        for (Object loaded : new Object[] {activity.backgroundRegion, activity.mainMenuRegion, activity.consentRegion,
                activity.rectangleRegion, activity.keyRegion, activity.mouseTiledRegion, activity.lockTiledRegion,
                activity.sleepTiledRegion, activity.soundTiledRegion, activity.backgroundMusic, activity.keySound,
                activity.unlockSound, activity.mainMenuScene, activity.gameScene, activity.loadingProgressScene,
                activity.interstitialHelper, activity.bannerHelper}) {
            assertNotNull(loaded);
        }
    }

    @Test
    public void laterRunsGoStraightToStartSceneAndAskForARatingEveryThirdStart() {
        savedRun(1, 1);
        launch();
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.startScene, 4000));
        run(300);
        // No rating dialog on this run, and after destroy the saved counter is 0.
        assertNull(latestDialog());
        controller.pause().stop().destroy();
        assertEquals(0, prefs().getInt("alertShowen", -1));

        // The next launch shows the rating dialog over the start scene, after which the counter is
        // saved as 2 and feedbackShown as true.
        launch();
        assertTrue(runUntil(() -> latestDialog() != null && latestDialog().isShowing(), 4000));
        AlertDialog rate = latestDialog();
        assertEquals("Mosquito", title(rate));
        assertSame(activity.startScene, activity.mEngine.getScene());
        // An activity is registered for the store intent so that it resolves and the negative
        // button can start it.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mosquito"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        run(100);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(store.getData(), started.getData());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(prefs().getBoolean("feedbackShown", false));
        assertEquals(2, prefs().getInt("alertShowen", -1));
        assertFalse(rate.isShowing());
        assertEquals("startScene", activity.currentSceneName);
    }

    @Test
    public void loadSettingsKeepsSpeedRangeTwiceTheSavedBaseSpeed() {
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        created.loadSettings();
        // With no saved base speed the range is 400; a saved 150 gives 300, and 60.7 gives 121.4,
        // which is stored as 121.
        assertEquals(400, created.speedRange);
        prefs().edit().putFloat("baseSpeed", 150f).commit();
        created.loadSettings();
        assertEquals(150f, created.baseSpeed, 0f);
        assertEquals(300, created.speedRange);
        prefs().edit().putFloat("baseSpeed", 60.7f).commit();
        created.loadSettings();
        assertEquals(121, created.speedRange);
    }
}
