// Stand-in for the ad network's interstitial: a load answers from the main looper; loaded until shown; a show reports closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    /** Test switch: interstitial loads fail with error 3 ("no fill"). */
    public static boolean noFill;
    /** The most recently created interstitial, and how many shows happened in total. */
    public static i last;
    public static int shows;
    public String unitId;
    public a_2 listener;
    /** The last request passed to a(d_2). */
    public d_2 request;
    private boolean loaded;
    private final Handler main = new Handler(Looper.getMainLooper());

    public i(Context context) {
        last = this;
    }

    public void a(String adUnitId) { unitId = adUnitId; }

    public void a(a_2 adListener) { listener = adListener; }

    public void a(d_2 adRequest) {
        request = adRequest;
        main.post(() -> {
            loaded = !noFill;
            if (listener == null) return;
            if (noFill) listener.a(3); else listener.a();
        });
    }

    public boolean a() { return loaded; }

    public void b() {
        if (!loaded) return;
        loaded = false;
        shows++;
        main.post(() -> { if (listener != null) listener.c(); });
    }
}
