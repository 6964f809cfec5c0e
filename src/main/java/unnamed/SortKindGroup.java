/*
 * Serializable value that pairs a SortKind with the set of groupings allowed for it. The
 * constructor rejects a kind that is not groupable unless its set contains FOLDERS_FIRST, and it
 * rejects null arguments. Equality and hashing use both fields. Being serializable lets the sort
 * sheet presenter store groups in a Bundle.
 */
package unnamed;

import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;

import java.io.Serializable;
import java.util.Arrays;

public final class SortKindGroup implements Serializable {
    public final SortKind sortKind;
    public final ImmutableSet<SortGrouping> sortGroupings;

    public SortKindGroup(SortKind sortKind, ImmutableSet<SortGrouping> immutableSet) {
        // For example, a kind with groupable false passes with groupings {FOLDERS_FIRST}, but the
        // same kind with an empty set throws IllegalArgumentException.
        if (!sortKind.groupable) {
            if (!immutableSet.contains(SortGrouping.FOLDERS_FIRST)) {
                throw new IllegalArgumentException();
            }
        }
        if (sortKind == null) {
            throw new NullPointerException();
        }
        this.sortKind = sortKind;
        if (immutableSet == null) {
            throw new NullPointerException();
        }
        this.sortGroupings = immutableSet;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof SortKindGroup) {
                SortKindGroup sortKindGroup = (SortKindGroup) obj;
                if (this.sortKind == sortKindGroup.sortKind) {
                    ImmutableSet immutableSet = this.sortGroupings;
                    ImmutableSet immutableSet2 = sortKindGroup.sortGroupings;
                    if (!((immutableSet == immutableSet2) || (immutableSet != null && immutableSet.equals(immutableSet2)))) {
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
        objArr[0] = this.sortKind;
        objArr[1] = this.sortGroupings;
        // Combines the kind and the groupings in that order, the same two fields that equals
        // compares.
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.sortKind);
        String valueOf2 = String.valueOf(this.sortGroupings);
        // The capacity is only a size hint: 40 covers the fixed text around the two values.
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(valueOf).length() + 40) + String.valueOf(valueOf2).length()));
        stringBuilder.append("SortKindGroup{sortKind=").append(valueOf).append(", sortGroupings=").append(valueOf2).append("}");
        return stringBuilder.toString();
    }
}
