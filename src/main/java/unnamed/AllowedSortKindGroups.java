/*
 * Holds the sort kind groups a list may offer, ordered by sort kind ordinal, together with the
 * position of the default group in that order. The factory method sorts the groups through
 * SortKindComparator and looks up the default after sorting, so the index always points into the
 * sorted list. The private constructor enforces that this index is in range. Equality and hashing
 * cover both the list and the index.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class AllowedSortKindGroups {
    private static Comparator<SortKindGroup> kindComparator = new SortKindComparator();
    public final ImmutableList<SortKindGroup> sortKindGroups;
    public final int defaultIndex;

    private AllowedSortKindGroups(ImmutableList<SortKindGroup> immutableList, int i) {
        if (immutableList == null) {
            throw new NullPointerException();
        }
        this.sortKindGroups = immutableList;
        // The index must satisfy 0 <= i < size. An empty list therefore always fails here, and so
        // does -1 returned by a failed indexOf.
        if (!((i >= 0) && (i < immutableList.size()))) {
            throw new IllegalArgumentException();
        } else {
            this.defaultIndex = i;
        }
    }

    public static AllowedSortKindGroups of(SortKindGroup sortKindGroup, SortKindGroup... sortKindGroupArr) {
        ImmutableSortedSet.Builder builder = new ImmutableSortedSet.Builder(kindComparator);
        builder.add((Object[]) sortKindGroupArr);
        builder.add((Object) sortKindGroup);
        ImmutableList list = builder.build().asList();
        // indexOf runs on the sorted list. For a default with ordinal 2 given alongside groups
        // with ordinals 0 and 1, the order becomes 0, 1, 2 and defaultIndex is 2.
        return new AllowedSortKindGroups(list, list.indexOf(sortKindGroup));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof AllowedSortKindGroups) {
                AllowedSortKindGroups allowedSortKindGroups = (AllowedSortKindGroups) obj;
                if (this.defaultIndex == allowedSortKindGroups.defaultIndex) {
                    ImmutableList immutableList = this.sortKindGroups;
                    ImmutableList immutableList2 = allowedSortKindGroups.sortKindGroups;
                    if (!((immutableList == immutableList2) || (immutableList != null && immutableList.equals(immutableList2)))) {
                        z = false;
                    }
                    if (z) {
                        return true;
                    }
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.sortKindGroups;
        objArr[1] = Integer.valueOf(this.defaultIndex);
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        int i = this.defaultIndex;
        String valueOf = String.valueOf(this.sortKindGroups);
        // The capacity is only a size hint: 64 covers the 53 fixed characters plus up to 11 digits
        // for the int.
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(valueOf).length() + 64) + 0));
        stringBuilder.append("AllowedSortKindGroups{defaultIndex=").append(i).append(", sortKindGroups=").append(valueOf).append("}");
        return stringBuilder.toString();
    }
}
