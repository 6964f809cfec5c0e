/*
 * Orders EntryType values by descending sortOrder: for orders 1 and 3, compare returns 3 - 1 = 2,
 * so 3 sorts first.
 */
package unnamed;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

import java.util.Comparator;

public final class EntryTypeComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((EntryType)o2).sortOrder - ((EntryType)o).sortOrder;
    }
}
