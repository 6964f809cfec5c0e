/*
 * Orders sort kind groups by the enum ordinal of their sort kind alone, ignoring their groupings.
 */
package unnamed;

import java.util.Comparator;

final class SortKindComparator implements Comparator {
    SortKindComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((SortKindGroup) obj).sortKind.ordinal() - ((SortKindGroup) obj2).sortKind.ordinal();
    }
}
