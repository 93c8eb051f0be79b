// Stand-in for the ad network's banner size; g is the standard 320x50 dp banner.
package com.google.android.gms.ads;

public final class f {
    public static final f g = new f(320, 50);
    public final int width, height;

    public f(int widthDp, int heightDp) {
        width = widthDp;
        height = heightDp;
    }
}
