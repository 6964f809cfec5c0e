/*
 * Walks a SparseArray's values by position, not by key, and can remove the entry that next() last
 * returned.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class SparseArrayIterator implements Iterator {
    private int index;
    private SparseArray array;

    SparseArrayIterator(SparseArray array) {
        this.array = array;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return (this.index < this.array.size());
    }

    @Override
    public final Object next() throws NoSuchElementException{
        // The size is read on each call, so removals through remove() shrink the bound as they
        // happen.
        if (this.index >= this.array.size()) {
            throw new NoSuchElementException(String.format("Request element #%d of %d", this.index,
                            this.array.size()));
        }
        return this.array.valueAt(this.index++);
    }

    /**
     * Must follow a next() call, since it deletes the slot just before the index.
     */
    @Override
    public final void remove() {
        // Step back so the element shifted into this slot is not skipped.
        this.array.removeAt(--this.index);
    }
}
