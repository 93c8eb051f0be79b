/*
 * Launches with saved preferences and checks that one trackEvent call reaches FirebaseAnalytics
 * and the list l.sent. It then destroys the activity and reads back what was stored.
 */
package com.privanex.mosquito;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import com.google.android.gms.analytics.l;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AnalyticsTest extends GameDriver {
    @Test
    public void eventsGoToBothTrackersAndSettingsLiveAcrossRuns() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the values are in place before launch reads them.
        prefs.edit().putFloat("mouseScale", 1.1f).putBoolean("sleepOn", false).commit();
        launchToStartScene(2);
        assertEquals(1.1f, activity.mouseScale, 0f); // loaded on start
        assertFalse(activity.sleepOn);

        FirebaseAnalytics.events.clear();
        l.sent.clear();
        activity.trackEvent("Home Ad showed", "Com.Privanex Spider");
        Pair<String, Bundle> event = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        // The Firebase name is lower-cased with spaces turned into underscores, so "Home Ad
        // showed" becomes "home_ad_showed". The other hit keeps action and label as given under
        // the category Mosquito.
        assertEquals("home_ad_showed", event.first);
        assertEquals("com.privanex_spider", event.second.getString(FirebaseAnalytics.Param.VALUE));
        Map<String, String> hit = l.sent.get(l.sent.size() - 1);
        assertEquals("Mosquito", hit.get("&ec"));
        assertEquals("Home Ad showed", hit.get("&ea"));
        assertEquals("Com.Privanex Spider", hit.get("&el"));

        activity.baseSpeed = 123f;
        activity.alertShownCount = 7;
        controller.pause().stop().destroy();
        // Clearing the field makes pauseGame skip the activity that is already destroyed.
        activity = null;
        assertEquals(123f, prefs.getFloat("baseSpeed", 0), 0f); // saved on destroy
        // The count is stored under the key alertShowen.
        assertEquals(7, prefs.getInt("alertShowen", 0));
        assertEquals(2, prefs.getInt("consentMode", 0));
    }
}
