/*
 * Drives MainActivity with taps and back presses through the GameDriver helpers, and after each
 * step checks which scene the engine shows and which scene name the activity records. The tests
 * cover three paths: the start button through loading and an interstitial into the options, the
 * information dialog's consent and link rows, and the back key in each scene. The helpers below
 * hold the repeated checks, and some of them depend on the order of the calls.
 */
package com.privanex.mosquito;

import static com.privanex.mosquito.ConsentTest.click;
import static com.privanex.mosquito.ConsentTest.find;
import static com.privanex.mosquito.StartupTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NavigationTest extends GameDriver {
    /**
     * Checks the scene object and the recorded name together, because a test can pass with one
     * right and the other stale.
     */
    void assertScene(Object scene, String name) {
        assertSame(scene, activity.mEngine.getScene());
        assertEquals(name, activity.currentSceneName);
    }

    /**
     * Taps the info button and returns the dialog it raises; while the dialog is up the activity
     * reports "alertDialogScene".
     */
    AlertDialog openInfo() {
        tap(240, 570);
        AlertDialog info = latestDialog();
        assertTrue(info.isShowing());
        assertEquals("Information", title(info));
        assertEquals("alertDialogScene", activity.currentSceneName);
        return info;
    }

    /**
     * Each call takes the next started activity from the application's queue, so the calls must
     * follow the clicks in the same order.
     */
    void assertOpened(int link) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(link), started.getDataString());
    }

    @Test
    public void startButtonGoesThroughLoadingAndADueInterstitialToOptions() {
        launchToStartScene(1);
        tap(240, 365);
        assertTrue(runUntil(() -> "loadingInGameScene".equals(activity.currentSceneName), 500));
        assertSame(activity.loadingProgressScene, activity.mEngine.getScene());
        // A back press during loading is ignored: the loading scene and its name stay.
        activity.onBackPressed();
        assertScene(activity.loadingProgressScene, "loadingInGameScene");
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.mainMenuScene, 4000));
        assertEquals("optionsScene", activity.currentSceneName);
        // The interstitial was shown once on the way into the options.
        assertEquals(1, com.google.android.gms.ads.i.shows);

        activity.onBackPressed();
        assertScene(activity.startScene, "startScene");
        // A second start tap goes straight to the options with no loading scene, and the show
        // count stays at 1.
        tap(240, 365);
        assertScene(activity.mainMenuScene, "optionsScene");
        assertEquals(1, com.google.android.gms.ads.i.shows);
        // The first back press from start leaves the activity running with no exit interstitial
        // pending; the next one finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(activity.interstitialOnExit);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoDialogShowsAdsStatusWithdrawsAndGivesConsentAndOpensLinks() {
        launchToStartScene(1);
        AlertDialog info = openInfo();
        // While ads are personalized the dialog offers Withdraw but not Give Consent; after
        // withdrawing the reverse holds.
        assertNotNull(find(info, TextView.class, "Ads status: personalized"));
        assertNull(find(info, TextView.class, "Give Consent"));
        click(find(info, TextView.class, "Privacy Policy"));
        assertOpened(R.string.privacy_policy_link);
        click(find(info, TextView.class, "EULA"));
        assertOpened(R.string.eula_link);
        click(find(info, TextView.class, "Withdraw Consent"));
        assertFalse(info.isShowing());
        // The confirmation dialog appears only after the looper runs, so the test waits for a
        // dialog other than the info one.
        assertTrue(runUntil(() -> latestDialog() != info, 1000));
        AlertDialog confirm = latestDialog();
        assertEquals("Withdraw consent", title(confirm));
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(confirm.isShowing());
        // Withdrawing stores consent mode 2 both on the activity and in the saved preferences, and
        // records the chosen option text.
        assertEquals(2, activity.consentMode);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains(" Chosen_option: I do not want personalized ads. Date"));
        assertEquals("startScene", activity.currentSceneName);

        AlertDialog second = openInfo();
        assertNotNull(find(second, TextView.class, "Ads status: non-personalized"));
        assertNull(find(second, TextView.class, "Withdraw Consent"));
        click(second.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(second.isShowing());
        assertScene(activity.startScene, "startScene");

        AlertDialog third = openInfo();
        click(find(third, TextView.class, "Give Consent"));
        assertTrue(runUntil(() -> latestDialog() != third, 1000));
        assertEquals("Consent", title(latestDialog()));
        // The reopened consent dialog shows its negative button.
        assertTrue(latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void backKeyIsIgnoredInGameReturnsFromOptionsAndShowsThePromoBeforeLeaving() {
        // The remote config value is set before launch so that startup reads it and enables the
        // promo on exit.
        com.google.firebase.remoteconfig.a.values.put("show_ad_on_exit", "true");
        launchToStartScene(1);
        // Waits until the promo image has loaded, or leaving would not show the promo scene.
        assertTrue(runUntil(() -> activity.interstitialHelper.imageReady, 3000));
        tap(240, 365);
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.mainMenuScene, 4000));
        tap(240, 240);
        assertScene(activity.gameScene, "gameScene");
        // Back is ignored in the game; only dragging the key onto the lock leaves it.
        activity.onBackPressed();
        assertScene(activity.gameScene, "gameScene");

        touch(MotionEvent.ACTION_DOWN, 35, 765);
        touch(MotionEvent.ACTION_MOVE, 445, 765);
        touch(MotionEvent.ACTION_UP, 445, 765);
        assertScene(activity.mainMenuScene, "optionsScene");
        activity.onBackPressed();
        assertScene(activity.startScene, "startScene");
        activity.onBackPressed();
        // The interstitial helper itself serves as the scene shown before leaving; a further back
        // press finishes the activity.
        assertScene(activity.interstitialHelper, "promoScene");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
