/*
 * An open-addressing map from int keys to int values that uses linear probing. The value -1 marks
 * an empty slot, so -1 can never be stored. The table grows through the CAPACITIES list once more
 * than half of its slots are full. Entries are never removed or overwritten, and clear returns the
 * map to the smallest capacity.
 */
package unnamed;

import java.util.Arrays;

public final class IntHashMap {
    /**
     * Capacities rise in order, each about double the last. sizeIndex selects the current one, and
     * trying to grow beyond the final entry throws.
     */
    public static final int[] CAPACITIES = new int[] {
        5,
        11,
        23,
        47,
        97,
        197,
        397,
        797,
        1597,
        3203,
        6421,
        12853,
        25717,
        51437,
        102877,
        205759,
        411527,
        823117,
        1646237,
        3292489,
        6584983,
        13169977,
        26339969,
        52679969,
        105359939,
        210719881,
        421439783,
        842879579,
        1685759167,
        2147483629,
    };
    /**
     * Value marking an empty slot.
     */
    public final int emptyValue = -1;
    private int sizeIndex;
    private int size;
    public int[] keys;
    public int[] values;

    public IntHashMap() {
        clear();
    }

    /**
     * Computes h * 2 - h * 256, which equals h * -254. indexFor repeats this formula inline, and
     * ObjectHashMap calls this method.
     */
    static int hash(int h) {
        return (h << 1) - (h << 8);
    }

    /**
     * Reinserts each occupied slot through put, which rebuilds size. The check afterwards requires
     * the count to come out the same. Each put during reinsertion stays below half of the larger
     * table, so it does not grow again.
     */
    private final void grow() {
        if (sizeIndex < CAPACITIES.length - 1) {
            int[] oldKeys = keys;
            int[] oldValues = values;
            // Setup new arrays
            sizeIndex++;
            keys = new int[CAPACITIES[sizeIndex]];
            values = new int[CAPACITIES[sizeIndex]];
            Arrays.fill(values, emptyValue);
            int oldSize = size; int oldKeysLen = oldKeys.length;
            size = 0;
            for (int i = 0; i < oldKeysLen; i++) {
                if (oldValues[i] != emptyValue)
                    put(oldKeys[i], oldValues[i]);
            }
            boolean value = oldSize == size;
            if (!value) {
                throw new IllegalStateException();
            }
        } else
            throw new IllegalStateException("Too many items, you'd better use array map instead.");
    }

    /**
     * Stores only when the key is absent and then returns -1. For a key that is already present,
     * the old value is kept and returned. The third entry into a 5-slot table makes size exceed 5
     * >> 1 = 2, so the table grows to 11 slots.
     */
    public final int put(int key, int value) {
        if (!(value != emptyValue)) {
            throw new IllegalArgumentException("Cannot add emptyValue to map".toString());
        }
        int i = indexFor(key);
        if (values[i] == emptyValue) {
            keys[i] = key;
            size++;
            values[i] = value;
            if (size > (keys.length >> 1)) {
                grow();
            }
            return emptyValue;
        } else
            return values[i];
    }

    /**
     * size is reset here, so no count carries over after a clear.
     */
    public final void clear() {
        this.sizeIndex = 0;
        this.size = 0;
        this.keys = new int[CAPACITIES[sizeIndex]];
        this.values = new int[CAPACITIES[sizeIndex]];
        Arrays.fill(values, emptyValue);
    }

    /**
     * Key 1 hashes to -254, which masks to 2147483394 and starts the probe at slot 4 of 5. Probing
     * wraps to 0 at the end of the table. The loop ends because grow keeps at least one slot
     * empty.
     */
    public final int indexFor(int key) {
        int len = keys.length;
        int idx = (key << 1) - (key << 8);
        idx &= 0x7fffffff;
        idx %= len;
        // Linear probing until the key or an empty slot is found.
        while (values[idx] != emptyValue) {
            if (keys[idx] == key)
                break;
            idx++;
            if (idx >= len)
                idx = 0;
        }
        return idx;
    }

    public static final class IntHashMapIterator {
        private int[] keys;
        private int[] values;
        private int index;
        public int key;
        private int value;
        private int emptyValue;

        public IntHashMapIterator(int[] keys, int[] values, int emptyValue) {
            this.keys = keys;
            this.values = values;
            this.emptyValue = emptyValue;
        }

        /**
         * Scans forward from index to the next non-empty value and returns true when it finds one,
         * with key set from the slot just passed. It returns false once the arrays are used up.
         */
        public final boolean advance() {
            this.value = emptyValue;
            while (value == emptyValue && index < values.length) {
                this.value = values[index++];
            }
            if (index > 0) {
                this.key = keys[index - 1];
            }
            return value != emptyValue;
        }
    }
}
