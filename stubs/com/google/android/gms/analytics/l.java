// Stand-in for the analytics tracker: a(Map) sends a hit, kept in memory in l.sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class l {
    /** Every hit sent by any tracker, in order. */
    public static final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<>());

    public void a(Map<String, String> hit) { sent.add(hit); }
}
