// Stand-in for the analytics event hit builder: a(key, value) sets a parameter, a() builds the hit map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private final Map<String, String> params = new HashMap<>();

    public g a(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> a() { return new HashMap<>(params); }
}
