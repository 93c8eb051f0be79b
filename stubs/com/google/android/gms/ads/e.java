// Stand-in for the ad network's ad request builder: a(Class, Bundle) adds network extras, a() builds.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class e {
    private Class<?> adapter;
    private Bundle extras = new Bundle();

    public e a(Class<?> adapterClass, Bundle networkExtras) {
        adapter = adapterClass;
        extras = new Bundle(networkExtras);
        return this;
    }

    public d_2 a() {
        return new d_2(adapter, extras);
    }
}
