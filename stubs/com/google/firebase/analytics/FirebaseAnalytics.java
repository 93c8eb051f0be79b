// Stand-in for Firebase Analytics: logEvent keeps (name, params) in FirebaseAnalytics.events.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** Every logged event, in order. */
    public static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns a new object on each call, while Firebase hands out one shared instance.
     */
    public static FirebaseAnalytics getInstance(Context context) { return new FirebaseAnalytics(); }

    public void logEvent(String name, Bundle params) { events.add(Pair.create(name, params)); }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String VALUE = "value";
    }
}
