// Stand-in for the remote config settings (developer mode flag).
package com.google.firebase.remoteconfig;

public final class f {
    public final boolean developerMode;

    f(boolean developerMode) { this.developerMode = developerMode; }
}
