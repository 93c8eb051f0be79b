// Stand-in for the remote config component: a(namespace) gives a remote config instance.
package com.google.firebase.remoteconfig;

public final class k {
    public a a(String namespace) { return new a(); }
}
