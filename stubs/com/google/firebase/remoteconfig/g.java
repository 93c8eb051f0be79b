// Stand-in for the remote config settings builder: a(boolean) developer mode, a() builds.
package com.google.firebase.remoteconfig;

public final class g {
    private boolean developerMode;

    public g a(boolean enabled) {
        developerMode = enabled;
        return this;
    }

    public f a() { return new f(developerMode); }
}
