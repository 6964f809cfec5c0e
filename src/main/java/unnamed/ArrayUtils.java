package unnamed;

/**
 * Array helpers: sizing rounded to allocation-friendly lengths, and binary search over a prefix of
 * an array.
 */
public final class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * roundToIdealSize(80) is 116, so this returns 14.
     */
    public static int idealByteArraySize() {
        return roundToIdealSize(80) / 8;
    }

    /**
     * For example, 10 ints is 40 bytes, which rounds to 52 bytes, giving 13.
     */
    public static int idealIntArraySize(int i) {
        return roundToIdealSize(i << 2) / 4;
    }

    /**
     * Searches the first i elements, which must be sorted ascending. Returns the index of a match,
     * or ~insertion point: searching for 5 in [1,3,7] returns ~2.
     */
    public static int binarySearchInts(int[] iArr, int i, int i2) {
        int i3 = 0;
        int i4 = i - 1;
        while (true) {
            if (i3 <= i4) {
                // Unsigned shift keeps the midpoint correct even when the sum overflows.
                int i5 = (i3 + i4) >>> 1;
                int i6 = iArr[i5];
                if (i6 >= i2) {
                    if (i6 <= i2) {
                        return i5;
                    }
                    i4 = i5 - 1;
                } else {
                    i3 = i5 + 1;
                }
            } else {
                return ~i3;
            }
        }
    }

    /**
     * Long version of binarySearchInts, with the same return convention.
     */
    public static int binarySearchLongs(long[] jArr, int i, long j) {
        int i2 = 0;
        int i3 = i - 1;
        while (true) {
            if (i2 <= i3) {
                int i4 = (i2 + i3) >>> 1;
                long j2 = jArr[i4];
                if (j2 >= j) {
                    if (j2 <= j) {
                        return i4;
                    }
                    i3 = i4 - 1;
                } else {
                    i2 = i4 + 1;
                }
            } else {
                return ~i2;
            }
        }
    }

    /**
     * Returns the smallest value of the form 2^k-12 (k from 4 to 31) that is at least i; for
     * example, 80 becomes 116. Larger inputs are returned unchanged.
     */
    public static int roundToIdealSize(int i) {
        int i2 = 4;
        while (true) {
            if (i2 >= 32) {
                break;
            } else if (i <= (1 << i2) - 12) {
                i = (1 << i2) - 12;
                break;
            } else {
                i2++;
            }
        }
        return i;
    }
}
