/*
 * Multi-part sort key whose elements are compared position by position, with per-position
 * direction flags where true means descending. Elements of the same Comparable class use their own
 * compareTo; any other pair is compared by toString through a shared primary-strength collator.
 * withFlags prepends elements and flags to build compound keys, as SortOrderSectionIndexerFactory
 * does for its upload flag. Equality and hashing consider only the elements.
 */
package unnamed;

import java.text.Collator;

public class SortKey implements Comparable {
    public static final DirectionFlags NO_DIRECTIONS = new DirectionFlags(new boolean[0]);
    public static final DirectionFlags ASC_ASC = new DirectionFlags(new boolean[]{false, false});
    public static final DirectionFlags ASC_DESC = new DirectionFlags(new boolean[]{false, true});
    public static final DirectionFlags ASC = new DirectionFlags(new boolean[]{false});
    public static final DirectionFlags DESC = new DirectionFlags(new boolean[]{true});
    /**
     * Used only when two elements differ in class or are not Comparable.
     */
    private static Supplier<Collator> collatorProvider = Suppliers.memoize(new CollatorProvider());
    private ImmutableList<Object> elements;
    private DirectionFlags flags;

    public static final class DirectionFlags {
        /**
         * The array is stored as given, without a copy. It may be shorter than the element list,
         * and positions it does not cover count as ascending.
         */
        public final boolean[] directions;

        public DirectionFlags(boolean[] zArr) {
            this.directions = zArr;
        }
    }

    public SortKey(ImmutableList<Object> immutableList, DirectionFlags directionFlags) {
        this.elements = immutableList;
        this.flags = directionFlags;
    }

    public final int compareKeys(SortKey other) {
        int i = 0;
        // If all shared positions are equal, the shorter key sorts first, so [a] comes before [a,
        // b]. This length rule returns before any direction flag is read, so it is never reversed.
        int min = Math.min(this.elements.size(), other.elements.size());
        int compareTo;
        while (true) {
            if (i >= min) {
                compareTo = this.elements.size() - other.elements.size();
                return compareTo;
            }
            Object ownElement = this.elements.get(i);
            Object otherElement = other.elements.get(i);
            // Mixed classes, such as a String and an Integer, fall back to comparing their string
            // forms with the collator.
            if (ownElement.getClass().equals(otherElement.getClass()) && (ownElement instanceof Comparable)) {
                compareTo = ((Comparable) ownElement).compareTo(otherElement);
            } else {
                compareTo = collatorProvider.get().compare(ownElement.toString(), otherElement.toString());
            }
            if (compareTo != 0) {
                break;
            }
            i++;
        }
        // The result is reversed only when both keys mark this position as descending.
        DirectionFlags ownFlags = this.flags;
        int direction;
        if (ownFlags.directions.length <= i) {
            direction = -1;
        } else if (ownFlags.directions[i]) {
            direction = 1;
        } else {
            direction = 0;
        }
        if (direction >= 0) {
            DirectionFlags otherFlags = other.flags;
            int otherDirection;
            if (otherFlags.directions.length <= i) {
                otherDirection = -1;
            } else if (otherFlags.directions[i]) {
                otherDirection = 1;
            } else {
                otherDirection = 0;
            }
            // Worked case: elements "b" and "a" give 1. With DESC on both keys this becomes -1, so
            // "b" sorts first; if either key lacks the flag at that position, the 1 stands.
            if (direction == otherDirection && direction > 0) {
                compareTo = -compareTo;
            }
        }
        return compareTo;
    }

    // Returns a key with the given elements and direction flags placed before this key's own.
    public final SortKey withFlags(DirectionFlags directionFlags, Object... leadingElements) {
        // Flags are concatenated new-first, so ASC prepended to an existing DESC gives [false,
        // true], matching the element order built below.
        boolean[][] flagArrays = new boolean[][]{directionFlags.directions, this.flags.directions};
        int totalLength = 0;
        for (boolean[] directions : flagArrays) {
            totalLength += directions.length;
        }
        boolean[] combined = new boolean[totalLength];
        int offset = 0;
        for (boolean[] flagArray : flagArrays) {
            System.arraycopy(flagArray, 0, combined, offset, flagArray.length);
            offset += flagArray.length;
        }
        ImmutableCollection.ArrayBasedBuilder builder = ((ImmutableList.Builder) new ImmutableList.Builder<>().add(leadingElements)).addAll(this.elements);
        builder.forceCopy = true;
        Object[] contents = builder.contents;
        int size = builder.size;
        ImmutableList list;
        // An empty result reuses the shared empty list; otherwise the builder's array and size
        // back the new list directly.
        if (size == 0) {
            list = RegularImmutableList.EMPTY;
        } else {
            list = new RegularImmutableList<>(contents, size);
        }
        return new SortKey(list, new DirectionFlags(combined));
    }

    @Override
    public int compareTo(Object obj) {
        // Passing anything other than a SortKey throws ClassCastException.
        return compareKeys((SortKey) obj);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortKey)) {
            return false;
        }
        // Flags are ignored here, so keys with equal elements but opposite directions are equal,
        // which stays consistent with hashCode.
        return this.elements.equals(((SortKey) obj).elements);
    }

    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(SortKey.class.getSimpleName());
        ImmutableList elements = this.elements;
        MoreObjects.ToStringHelper.ValueHolder holder = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = holder;
        dumpBuilder.holderTail = holder;
        holder.value = elements;
        holder.name = "elements";
        DirectionFlags flags = this.flags;
        MoreObjects.ToStringHelper.ValueHolder holder2 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = holder2;
        dumpBuilder.holderTail = holder2;
        holder2.value = flags;
        holder2.name = "pDR";
        return dumpBuilder.toString();
    }
}
