/*
 * Orders items by ascending id and places null items before all non-null ones, so a null compares
 * as the smallest item.
 */
package unnamed;

import java.util.Comparator;

final class EntryIdComparator implements Comparator<Item> {
    EntryIdComparator() {
    }

    @Override
    public final int compare(Item first, Item second) {
        Item firstItem = first;
        Item secondItem = second;
        if (firstItem == null && secondItem == null) {
            return 0;
        }
        if (firstItem == null) {
            return -1;
        }
        if (secondItem == null) {
            return 1;
        }
        long firstId = firstItem.id;
        long secondId = secondItem.id;
        // Compares explicitly instead of subtracting, so very large or negative long ids cannot
        // overflow. Example: ids 5 and 9 give -1.
        return firstId < secondId ? -1 : firstId == secondId ? 0 : 1;
    }
}
