// Stand-in for the analytics service (obfuscated GoogleAnalytics): start/stop per activity, trackers by config or id.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class c {
    /** The activity between a(Activity) start and c(Activity) stop, else null. */
    public static Activity started;

    public static c a(Context context) { return new c(); }

    public void a(Activity activity) { started = activity; }

    public void c(Activity activity) { if (started == activity) started = null; }

    public l a(int configXmlRes) { return new l(); }

    public l a(String trackingId) { return new l(); }
}
