/*
 * Inclusive integer range with value equality and iteration from start up to end. A range whose
 * end is below its start is empty, and subtract splits a range around another one.
 */
package unnamed;

import java.util.Iterator;

/**
 * An immutable integer range.
 */
public final class IntRange implements Iterable<Integer> {

    public final int start;
    public final int end;
    public IntRange() {
        // The default range [0, -1] is empty because end is below start, so iterating it yields
        // nothing.
        this(0, -1);
    }
    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** Returns the parts of this range that are not covered by the given range. */
    public final IntRange[] subtract(IntRange range) {
        boolean empty = (end < start);

        if (empty || (range.start <= start && range.end >= end)) {
            return new IntRange[0];
        }

        // Example: [0, 10] minus [3, 5] gives front [0, 2] and back [6, 10]. [0, 10] minus [12,
        // 15] gives front [0, 10], because min clamps the front to end.
        IntRange front = range.start <= start ? null : new IntRange(start, Math.min(end, range.start - 1));
        IntRange back = range.end >= end ? null : new IntRange(Math.max(start, range.end + 1), end);
        if (front != null) {
            if (back != null) {
                return new IntRange[] { front, back };
            } else {
                return new IntRange[] { front };
            }
        } else {
            // Front is null only when range starts at or before start, so back cannot also be null
            // here, since that case already returned an empty array.
            return new IntRange[] { back };
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRange)) {
            return false;
        }
        IntRange range = (IntRange) obj;
        return (start == range.start && end == range.end);
    }

    @Override
    public final int hashCode() {
        return 991 * start + end;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new RangeIterator(this);
    }

    @Override
    public final String toString() {
        return String.format("Range [%d, %d]", start, end);
    }
}
