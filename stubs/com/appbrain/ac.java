// Stand-in for the second network's interstitial listener: a() presented, a(boolean) dismissed, a(int) failed, b() click, c() loaded.
package com.appbrain;

public interface ac {
    void a();
    void a(boolean clicked);
    void a(int error);
    void b();
    void c();
}
