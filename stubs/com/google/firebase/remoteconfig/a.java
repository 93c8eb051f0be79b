// Stand-in for Firebase Remote Config: fetch succeeds from the main looper; getters answer from a.values (set by tests), else the defaults, else ""/false/0.
package com.google.firebase.remoteconfig;

import com.google.android.gms.d.h;

import java.util.HashMap;
import java.util.Map;

public final class a {
    /** Test hook: the "fetched" values, consulted before the defaults. */
    public static final Map<String, Object> values = new HashMap<>();
    public f settings;
    private final Map<String, Object> defaults = new HashMap<>();

    public void a(f configSettings) { settings = configSettings; }

    public void a(Map<String, Object> defaultValues) {
        defaults.clear();
        defaults.putAll(defaultValues);
    }

    public h b() { return new h(true); }

    public boolean a() { return true; }

    public String a(String key) {
        Object v = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public boolean b(String key) {
        String v = a(key);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    public long c(String key) {
        try {
            return Long.parseLong(a(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
