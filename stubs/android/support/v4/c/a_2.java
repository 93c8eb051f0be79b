// Stand-in for the support library's color utilities: b(color, alpha) replaces the alpha byte.
package android.support.v4.c;

public final class a_2 {
    public static int b(int color, int alpha) {
        if (alpha < 0 || alpha > 255) throw new IllegalArgumentException("alpha must be between 0 and 255.");
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
