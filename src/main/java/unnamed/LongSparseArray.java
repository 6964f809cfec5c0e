package unnamed;

/**
 * Sparse array mapping long keys to objects. Removed entries are marked as deleted and
 * compacted lazily.
 */
public final class LongSparseArray<E> implements Cloneable {


// Parallel arrays of sorted keys and their values.
  public long[] keys;
  /**
   * Values parallel keys; slots holding DELETED are logically absent until gc.
   */
  public Object[] values;
  public static final Object DELETED = new Object();
  /**
   * True when DELETED markers may exist below size.
   */
  public boolean garbage = false;
  public int size;

  public LongSparseArray() {
    this((byte) 0);
  }

    /**
     * Creates an empty long sparse array with the default capacity.
     */
  private LongSparseArray(byte marker) {
    int initialCapacity = ArrayUtils.idealByteArraySize();
    this.keys = new long[initialCapacity];
    this.values = new Object[initialCapacity];
    this.size = 0;
  }

  /**
   * Retrieves the key at the specified index.
   */
  private long keyAt(int index) {
    // Compacts first so index is relative to live entries only.
    if (garbage) {
      gc();
    }

    return keys[index];
  }

  /**
   * Retrieves the value at the specified index.
   */
  @SuppressWarnings("unchecked")
  private  E valueAt(int index) {
    if (garbage) {
      gc();
    }

    return (E) values[index];
  }

  @SuppressWarnings("unchecked")
  private LongSparseArray<E> copy() {
    LongSparseArray<E> clone = null;
    try {
      // Calls down to {@link Object#clone()} and casts to LongSparseArray.
      clone = (LongSparseArray<E>) super.clone();
      // Arrays are copied so the clone does not share storage; stored values themselves are
      // shared.
      clone.keys = keys.clone();
      clone.values = values.clone();
    } catch (CloneNotSupportedException cnse) {}
    return clone;
  }

  @Override
  public final Object clone() {
    return copy();
  }

    /**
     * Gets the value mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(long key) {
        int i = ArrayUtils.binarySearchLongs(keys, size, key);

        // A DELETED slot reads as absent.
        if (i < 0 || (values[i] == DELETED)) {
            return null;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(long key) {
        delete(key);
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        int i =ArrayUtils.binarySearchLongs(keys, size, key);

        if (i >= 0) {
            if (values[i] != DELETED) {
                // Only marks the slot; size is unchanged until gc compacts.
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    /**
     * Compacts the arrays by dropping entries marked as deleted.
     */
    public void gc() {
        int n = size;
        long[] nkeys = keys;
        Object[] nvals = values;

        int o = 0;
        for (int i = 0; i < n; i++) {
            Object val = nvals[i];

            if (val != DELETED) {
                if (i != o) {
                    nkeys[o] = nkeys[i];
                    nvals[o] = val;
                    // Clears the vacated slot so the moved value is not held twice.
                    nvals[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, E value) {
        int i = ArrayUtils.binarySearchLongs(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // The inverse of a miss is the insertion point that keeps keys sorted.
            i = ~i;

            // A deleted slot at that point is reused without shifting.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacts only when full, to avoid growing just to hold deleted slots.
            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearchLongs(keys, size, key);
            }

            if (size >= keys.length) {
                // Capacity is sized in bytes as 8 per long, e.g. size 10 passes 88 bytes before
                // dividing by 8.
                int idealSize = ArrayUtils.roundToIdealSize(size + 1 << 3) / 8;

                long[] nkeys = new long[idealSize];
                Object[] nvalues = new Object[idealSize];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right one place to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

  /**
   * Provides an illustration of the mappings held by this array.
   */
  @Override
  public String toString() {
    if (this.garbage) {
      this.gc();
    }

    if (this.size <= 0) {
      return "{}";
    }
    StringBuilder buffer = new StringBuilder(28 * this.size);
    buffer.append('{');
    for (int i = 0; i < this.size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      long key = this.keyAt(i);
      buffer.append(key);
      buffer.append('=');
      Object value = this.valueAt(i);
      // A map that contains itself prints a marker instead of recursing.
      if (value != this) {
        buffer.append(value);
      } else {
        buffer.append("(this Map)");
      }
    }

    buffer.append('}');

    return buffer.toString();
  }

  public void clear() {
    int n = this.size;
    Object[] values = this.values;
    for (int i = 0; i < n; i++) {
      // Nulls values so they can be collected; keys are left as they are.
      values[i] = null;
    }
    this.size = 0;
    garbage = false;
  }

  public void append(long key, E value) {
    // A key not greater than the last falls back to put, so order holds.
    if (size != 0 && (key <= keys[size - 1])) {
      put(key, value);
      return;
    }
    if (garbage && size >= keys.length) gc();

    int pos = size;
    if (pos >= keys.length) {
      // Same byte-based growth as put.
      int n = ArrayUtils.roundToIdealSize(pos + 1 << 3) / 8;

      long[] nkeys = new long[n];
      Object[] nvalues = new Object[n];

      System.arraycopy(keys, 0, nkeys, 0, keys.length);
      System.arraycopy(values, 0, nvalues, 0, values.length);

      keys = nkeys;
      values = nvalues;
    }

    keys[pos] = key;
    values[pos] = value;
    size = pos + 1;
  }

}
