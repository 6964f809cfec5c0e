package unnamed;

import android.util.SparseArray;

import java.util.Iterator;

/**
 * An {@link Iterable} over the values of a sparse array.
 */
public final class SparseArrayIterable implements Iterable {
    /**
     * Iteration reads this array live; each iterator starts at index 0.
     */
    private SparseArray array;

    public SparseArrayIterable(SparseArray array) {
        this.array = array;
    }

    /**
     * Get an {@link Iterator} over the values of the array.
     *
     * @return A new {@link Iterator}.
     */
    @Override
    public final Iterator iterator() {
        return new SparseArrayIterator(this.array);
    }
}
