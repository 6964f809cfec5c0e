/*
 * An open-addressing map from int keys to objects that follows the same scheme as IntHashMap. It
 * uses the same capacity list and hash, but null marks an empty slot, so null values are rejected.
 * Keys are probed linearly, existing entries are never replaced or removed, and growth happens
 * once size passes half the table.
 */
package unnamed;

public final class ObjectHashMap<TT> {
    public int[] keys;
    public Object[] values;
    private int sizeIndex;
    private int size;

    public ObjectHashMap() {
        clear();
    }

    /**
     * Reinserting through put recounts size, and the following check requires every occupied slot
     * to have been carried over.
     */
    private void grow() {
        if (sizeIndex < IntHashMap.CAPACITIES.length - 1) {
            int[] oldKeys = keys;
            Object[] oldValues = values;
            // Setup new arrays
            sizeIndex++;
            keys = new int[IntHashMap.CAPACITIES[sizeIndex]];
            values = new Object[IntHashMap.CAPACITIES[sizeIndex]];

            int oldSize = size;
            int oldKeysLen = oldKeys.length;
            size = 0;
            for (int i = 0; i < oldKeysLen; i++) {
                if (oldValues[i] != null)
                    put(oldKeys[i], (TT) oldValues[i]);
            }

            boolean value = oldSize == size;
            if (!value) {
                throw new IllegalStateException();
            }
        } else
            throw new IllegalStateException("Too many items, you'd better use array map instead.");
    }

    /**
     * Stops at either the slot that holds the key or the first empty slot. Because grow always
     * leaves free slots, the loop ends.
     */
    public final int indexFor(int key) {
        int len = keys.length;
        int idx = IntHashMap.hash(key) & 0x7fffffff;
        idx %= len;
        while (values[idx] != null) {
            if (keys[idx] == key)
                break;
            idx++;
            if (idx >= len)
                idx = 0;
        }
        return idx;
    }

    /**
     * Returns null after inserting a new key. For a key already present, it returns the stored
     * object and leaves the old object in place.
     */
    public final TT put(int key, TT value) {
        if (!(value != null))
            throw new NullPointerException();
        int idx = indexFor(key);
        if (values[idx] == null) {
            keys[idx] = key;
            size++;
            values[idx] = value;
            if (size > (keys.length >> 1)) {
                grow();
            }
            return null;
        } else
            return (TT) values[idx];
    }

    public final void clear() {
        sizeIndex = 0;
        // size is reset here.
        size = 0;
        keys = new int[IntHashMap.CAPACITIES[sizeIndex]];
        values = new Object[IntHashMap.CAPACITIES[sizeIndex]];
    }

    public static final class ObjectHashMapIterator<TT> {
        private Object[] values;
        private int position;
        public Object current;

        public ObjectHashMapIterator(Object[] values) {
            this.values = values;
        }

        /**
         * Skips null slots and leaves current on the next stored object. It returns false once
         * position reaches the end.
         */
        public final boolean advance() {
            current = null;
            while (current == null && position < values.length) {
                current = values[position++];
            }
            return current != null;
        }
    }
}
