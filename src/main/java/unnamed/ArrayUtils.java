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
    public static int idealIntArraySize(int intCount) {
        return roundToIdealSize(intCount << 2) / 4;
    }

    /**
     * Searches the first count elements, which must be sorted ascending. Returns the index of a match,
     * or ~insertion point: searching for 5 in [1,3,7] returns ~2.
     */
    public static int binarySearchInts(int[] sortedInts, int count, int key) {
        int lo = 0;
        int hi = count - 1;
        while (true) {
            if (lo <= hi) {
                // Unsigned shift keeps the midpoint correct even when the sum overflows.
                int mid = (lo + hi) >>> 1;
                int midValue = sortedInts[mid];
                if (midValue >= key) {
                    if (midValue <= key) {
                        return mid;
                    }
                    hi = mid - 1;
                } else {
                    lo = mid + 1;
                }
            } else {
                return ~lo;
            }
        }
    }

    /**
     * Long version of binarySearchInts, with the same return convention.
     */
    public static int binarySearchLongs(long[] sortedLongs, int count, long key) {
        int lo = 0;
        int hi = count - 1;
        while (true) {
            if (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                long midValue = sortedLongs[mid];
                if (midValue >= key) {
                    if (midValue <= key) {
                        return mid;
                    }
                    hi = mid - 1;
                } else {
                    lo = mid + 1;
                }
            } else {
                return ~lo;
            }
        }
    }

    /**
     * Returns the smallest value of the form 2^k-12 (k from 4 to 31) that is at least minSize; for
     * example, 80 becomes 116. Larger inputs are returned unchanged.
     */
    public static int roundToIdealSize(int minSize) {
        int exponent = 4;
        while (true) {
            if (exponent >= 32) {
                break;
            } else if (minSize <= (1 << exponent) - 12) {
                minSize = (1 << exponent) - 12;
                break;
            } else {
                exponent++;
            }
        }
        return minSize;
    }
}
