// Stand-in for the support library's styleable table for color state list items: N = {color, alpha, app alpha}, O/P/Q their indexes.
package android.support.v7.a;

public final class b {
    public static final int[] N = {android.R.attr.color, android.R.attr.alpha, com.privanex.mosquito.R.attr.alpha};
    public static final int O = 0;
    public static final int P = 1;
    public static final int Q = 2;
}
