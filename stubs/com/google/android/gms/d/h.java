// Stand-in for a play-services task: b() successful; a(c) calls the completion listener from the main looper.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public final class h {
    private final boolean success;

    public h(boolean success) { this.success = success; }

    public boolean b() { return success; }

    public h a(c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
