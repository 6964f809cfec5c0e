package unnamed;

import java.util.Iterator;

/**
 * Iterates through the integers contained by a range.
 */
final class RangeIterator implements Iterator<Integer> {

    private IntRange range;
    private int nextValue;

    RangeIterator(IntRange range) {
        this.range = range;
        nextValue = this.range.start;
    }

    @Override
    public final boolean hasNext() {
        // The end is inclusive, so an empty range with end below start yields nothing.
        return nextValue <= range.end;
    }

    @Override
    public final Integer next() {
        // next does not check hasNext, so it keeps counting past the end.
        return nextValue++;
    }

    @Override
    public final void remove() {
        // We don't support this
    }
}
