// Stand-in for the Firebase app: c() is the default app, a(Class) hands out the asked component (remote config).
package com.google.firebase;

import com.google.firebase.remoteconfig.k;

public final class b_2 {
    private static final b_2 app = new b_2();

    public static b_2 c() { return app; }

    public <T> T a(Class<T> component) {
        return component == k.class ? component.cast(new k()) : null;
    }
}
