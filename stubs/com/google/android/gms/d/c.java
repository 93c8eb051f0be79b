// Stand-in for a play-services task completion listener.
package com.google.android.gms.d;

public interface c {
    void a(h task);
}
