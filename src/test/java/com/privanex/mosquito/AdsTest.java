/*
 * Drives the game's ad flow with library classes whose static noFill, shows and last fields the
 * tests set and read, together with the HouseAdsServer that GameDriver installs. The tests cover
 * the fallback order when networks have nothing to fill, the extras each consent mode adds to
 * requests, the parsing of house-ad lists, and how fetched remote-config values reach the
 * activity's fields.
 */
package com.privanex.mosquito;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends GameDriver {
    /**
     * fetchConfig fills this shared static map before running StartupThread, and the tests expect
     * that thread to carry its entries into the activity.
     */
    static final Map<String, Object> CONFIG = com.google.firebase.remoteconfig.a.values;

    /**
     * Only onCreate runs, so the test calls the load and apply methods itself.
     */
    void created() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
    }

    @Test
    public void interstitialFallsBackToVideoThenHousePromoThenSecondNetwork() {
        // The rating is set before launch, so the rating checked on the request after the reload
        // below comes from this config.
        CONFIG.put("max_ad_content_rating", "T");
        launchToStartScene(1);
        // The test requires a() to be true on the instance present after launch before it shows
        // anything.
        i network = i.last;
        assertTrue(network.a());
        activity.showInterstitialAd();
        assertEquals(1, i.shows);
        // The flag is set after the first show, so only the reload that follows closing comes back
        // empty.
        i.noFill = true; // the reload after the close finds nothing: the video network starts
        run(100);
        assertEquals("T", network.request.extras.getString("max_ad_content_rating"));
        activity.showInterstitialAd();
        // The second show is expected on ShowAdPlacementContent, since i has nothing to fill.
        assertEquals(1, ShowAdPlacementContent.shows);

        // With no video left, the next show must go to the house promo, whose image is awaited
        // first.
        UnityMonetization.video = null; // no more videos
        assertTrue(runUntil(() -> activity.interstitialHelper.imageReady, 5000));
        activity.showInterstitialAd();
        // The promo is itself a scene set on the engine, and currentSceneName tracks it by name.
        assertSame(activity.interstitialHelper, activity.mEngine.getScene());
        assertEquals("homeAdsScene", activity.currentSceneName);
        // Waiting 600 ms lets the promo's slide-in finish before the tap; the coordinates are in
        // camera space and touch() scales them.
        run(600);
        tap(420, 740); // close
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.mainMenuScene, 2000));
        activity.showInterstitialAd(); // the next house promo is still loading
        // aa.shows counts this show, while i.shows stays at 1 from the first show.
        assertEquals(1, com.appbrain.aa.shows);
        assertEquals(1, i.shows);
    }

    @Test
    public void bannerFallsBackToTheVideoNetworksBanner() {
        // Only g has nothing to fill, so the banner must move to unityBannerView and leave
        // bannerAdView invisible.
        g.noFill = true;
        launchToStartScene(1);
        assertTrue(runUntil(() -> activity.unityBannerView != null
                && activity.unityBannerView.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.INVISIBLE, activity.bannerAdView.getVisibility());
        assertTrue(runUntil(() -> activity.bannerHelper.adLoaded, 5000)); // the house banner stays behind
        // While a network banner is visible, the house banner must not be put on the camera's HUD.
        assertNull(activity.camera.getHUD());
    }

    /**
     * This registers an activity that handles VIEW intents with the market scheme, so opening a
     * market link resolves, and the shadow records the started intent.
     */
    void storeInstalled() throws Exception {
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    @Test
    public void houseAdsFillTheHudBannerAndThePromoWhenNoNetworkFills() throws Exception {
        // With every network empty, house ads alone must fill both the HUD banner and the promo.
        g.noFill = true;
        i.noFill = true;
        UnityMonetization.noFill = true;
        launchToStartScene(1);
        // The store is installed after launch but before any market link is opened.
        storeInstalled();
        HomeAdScene promo = activity.interstitialHelper;
        AdController banner = activity.bannerHelper;
        // The banner counts as shown once its hud has become the camera's HUD.
        assertTrue(runUntil(() -> promo.imageReady && activity.camera.getHUD() == banner.hud, 5000));
        // The list repeats each name by its count, so 2 + 1 gives 3 entries.
        assertEquals(3, promo.packageList.size()); // "com.privanex.illusion 2 com.privanex.spider 1"

        String bannerPackage = banner.packageId;
        assertTrue(bannerPackage.startsWith("com.privanex."));
        // This point is expected to hit the HUD banner rather than the start scene's buttons.
        touch(MotionEvent.ACTION_DOWN, 240, 30); // the HUD banner, over the start scene
        // The referrer is URL-encoded inside the link, so its = and & appear as %3D and %26.
        assertEquals("market://details?id=" + bannerPackage
                + "&referrer=utm_source%3Dapps%26utm_term%3Dmosquito%26utm_campaign%3Dhome_banner",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.showInterstitialAd();
        assertSame(promo, activity.mEngine.getScene());
        // The container starts at x 480, slides to 0 during the 600 ms, and ends at -480 after the
        // promo closes.
        assertEquals(480f, promo.containerSprite.getX(), 0f);
        run(600);
        assertEquals(0f, promo.containerSprite.getX(), 0f);
        String promoPackage = promo.defaultPackage;
        assertTrue(promoPackage.startsWith("com.privanex."));
        // Tapping the market button also closes the promo, as the wait for mainMenuScene below
        // shows.
        touch(MotionEvent.ACTION_DOWN, 60, 740); // market button
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id=" + promoPackage + "&referrer="));
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.mainMenuScene, 2000));
        assertEquals(-480f, promo.containerSprite.getX(), 0f);
    }

    @Test
    public void adRequestsCarryTheConsentModeTags() {
        created();
        activity.maxAdContentRating = "PG";
        activity.loadInterstitialAd();
        activity.loadBannerAd();
        assertNull(i.last.request); // mode 0: nothing is requested
        assertNull(activity.bannerAdView.request);
        // Modes 1 to 3 each apply both requests. npa is absent only in mode 1, and the under-age
        // tag is present only in mode 3.
        for (int mode = 1; mode <= 3; mode++) {
            activity.consentMode = mode;
            activity.applyAdRequest();
            activity.applyBannerAdRequest();
            // Every interstitial request must carry its extras for AdMobAdapter.
            assertSame(AdMobAdapter.class, i.last.request.adapter);
            for (Bundle extras : new Bundle[] {i.last.request.extras, activity.bannerAdView.request.extras}) {
                assertEquals("PG", extras.getString("max_ad_content_rating"));
                assertEquals(mode == 1 ? null : "1", extras.getString("npa"));
                assertEquals(mode == 3, extras.containsKey("tag_for_under_age_of_consent"));
                assertEquals(mode == 3, extras.getBoolean("tag_for_under_age_of_consent"));
            }
        }
    }

    @Test
    public void houseAdListsRepeatEachNameByItsCountAndStopAtMalformedPairs() {
        created();
        // Each case pairs a downloaded list with the entries expected from it. A count that is not
        // a number drops only its own pair, and a trailing name without a count is left out.
        String[][] lists = {{"com.a 2 com.b 1", "[com.a, com.a, com.b]"}, {"com.a x com.b 1", "[com.b]"},
                {"com.a 2 com.b", "[com.a, com.a]"}};
        for (String[] list : lists) {
            HomeAdScene promo = new HomeAdScene(activity);
            // Calling onPostExecute directly feeds the text in without any download.
            new AdListLoadTask(promo).onPostExecute(list[0]);
            assertEquals(list[1], promo.packageList.toString());
            assertTrue(promo.listReady);
            AdController banner = new AdController(activity);
            new BannerListTask(banner).onPostExecute(list[0]);
            assertEquals(list[1], banner.packageList.toString());
            assertTrue(banner.listLoaded);
        }
        HomeAdScene unread = new HomeAdScene(activity);
        new AdListLoadTask(unread).onPostExecute(""); // what a failed download returns
        // An empty result leaves listReady false.
        assertFalse(unread.listReady);
    }

    /**
     * The config is cleared and then filled from key and value pairs, StartupThread is run to
     * completion, and the main looper is drained so that anything the thread posted also lands
     * before the asserts.
     */
    void fetchConfig(Object... keysAndValues) throws InterruptedException {
        CONFIG.clear();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            CONFIG.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        StartupThread thread = new StartupThread(activity);
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remoteConfigSetsRatingPeriodWithinBoundsAndFlags() throws Exception {
        created();
        activity.consentMode = 1;
        fetchConfig("max_ad_content_rating", "PG");
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(30000, activity.adIntervalMillis); // no "interstitial_period_30000" key
        assertFalse(activity.interstitialOnExit);
        assertTrue(activity.bannerForChildren);
        // A fresh idle promo lets the test see that interstitialOnExit starts its loading.
        activity.interstitialHelper = new HomeAdScene(activity); // idle, no promo ready
        fetchConfig("max_ad_content_rating", "X", "interstitial_period_30000", 300000,
                "show_ad_on_exit", true, "show_banner_for_children", false);
        // Rating X is not taken, so PG from the previous fetch remains.
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(300000, activity.adIntervalMillis);
        assertTrue(activity.interstitialOnExit);
        assertTrue(activity.interstitialHelper.loading); // the exit promo is being prepared
        assertFalse(activity.bannerForChildren);
        // The later fetches use the key ending in 300000 while the period is 300000. 300001 and 0
        // both leave the period unchanged, while 1 is accepted.
        fetchConfig("interstitial_period_300000", 300001);
        assertEquals(300000, activity.adIntervalMillis);
        fetchConfig("interstitial_period_300000", 0);
        assertEquals(300000, activity.adIntervalMillis);
        fetchConfig("interstitial_period_300000", 1);
        assertEquals(1, activity.adIntervalMillis);
        activity.consentMode = 3;
        fetchConfig("max_ad_content_rating", "MA");
        assertEquals("G", activity.maxAdContentRating); // the default from the fetches before; MA is ignored
    }
}
