// Stand-in for the ad network's ad request: keeps the mediation adapter class and its extras so tests can read them.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class d_2 {
    public final Class<?> adapter;
    public final Bundle extras;

    d_2(Class<?> adapter, Bundle extras) {
        this.adapter = adapter;
        this.extras = extras;
    }
}
