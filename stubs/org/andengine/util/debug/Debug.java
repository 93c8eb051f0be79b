// Stand-in for the AndEngine engine (org.andengine): error logging.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    public static void e(Throwable t) {
        Log.e("AndEngine", String.valueOf(t), t);
    }
}
