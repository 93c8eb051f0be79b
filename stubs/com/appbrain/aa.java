// Stand-in for the second network's interstitial: b(Context) reports presented then dismissed (or failed on no fill) from the main looper.
package com.appbrain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class aa {
    /** Test switch: shows fail with error 3 ("no fill"). */
    public static boolean noFill;
    /** How many shows were presented in total. */
    public static int shows;
    private ac listener;

    public static aa a() { return new aa(); }

    public aa a(ac adListener) {
        listener = adListener;
        return this;
    }

    public boolean b(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        if (noFill) {
            main.post(() -> { if (listener != null) listener.a(3); });
            return false;
        }
        shows++;
        main.post(() -> { if (listener != null) listener.a(); });
        main.post(() -> { if (listener != null) listener.a(false); });
        return true;
    }
}
