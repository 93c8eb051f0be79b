// Stand-in for the second interstitial network's SDK entry point (obfuscated AppBrain): a(Context) initializes.
package com.appbrain;

import android.content.Context;

public final class i_2 {
    /** Set once a(Context) ran. */
    public static boolean initialized;

    public static void a(Context context) { initialized = true; }
}
