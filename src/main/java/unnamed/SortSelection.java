/*
 * Serializable value holding a chosen sort kind group and a direction, with a copy constructor
 * that builds a new selection from the same two references. Either field may be null. equals
 * treats two nulls as equal, and hashCode combines the direction and then the group.
 */
package unnamed;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import java.io.Serializable;
import java.util.Arrays;

public final class SortSelection implements Serializable {
    public final SortDirection direction;
    public final SortKindGroup sortKindGroup;

    public SortSelection(SortSelection sortSelection) {
        // Only references are copied, so the group and direction objects are shared with the
        // source.
        this(sortSelection.sortKindGroup, sortSelection.direction);
    }

    public SortSelection(SortKindGroup sortKindGroup, SortDirection sortDirection) {
        this.sortKindGroup = sortKindGroup;
        this.direction = sortDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (obj instanceof SortSelection) {
                SortSelection sortSelection = (SortSelection) obj;
                SortDirection sortDirection = this.direction;
                SortDirection sortDirection2 = sortSelection.direction;
                // Both the direction and the group must match, each compared in a null-safe way.
                if ((sortDirection == sortDirection2 || (sortDirection != null && sortDirection.equals(sortDirection2))) && (this.sortKindGroup == sortSelection.sortKindGroup || (this.sortKindGroup != null && this.sortKindGroup.equals(sortSelection.sortKindGroup)))) {
                    return true;
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];
        objArr[0] = this.direction;
        objArr[1] = this.sortKindGroup;
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        // Uses the runtime class name, which is always SortSelection because the class is final.
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        SortKindGroup sortKindGroup = this.sortKindGroup;
        MoreObjects.ToStringHelper.ValueHolder holder = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = holder;
        dumpBuilder.holderTail = holder;
        holder.value = sortKindGroup;
        holder.name = "sortKindGroup";
        SortDirection direction = this.direction;
        MoreObjects.ToStringHelper.ValueHolder holder2 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = holder2;
        dumpBuilder.holderTail = holder2;
        holder2.value = direction;
        holder2.name = "sortDirection";
        return dumpBuilder.toString();
    }
}
