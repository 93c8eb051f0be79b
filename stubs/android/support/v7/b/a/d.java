// Stand-in for the support library's growing-array helper: a(array, size, element) appends at size, growing the array when full.
package android.support.v7.b.a;

import java.lang.reflect.Array;

final class d {
    static int[] a(int[] array, int size, int element) {
        if (size + 1 > array.length) {
            int[] grown = new int[Math.max(4, size * 2)];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }

    @SuppressWarnings("unchecked")
    static <T> T[] a(T[] array, int size, T element) {
        if (size + 1 > array.length) {
            T[] grown = (T[]) Array.newInstance(array.getClass().getComponentType(), Math.max(4, size * 2));
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }
}
