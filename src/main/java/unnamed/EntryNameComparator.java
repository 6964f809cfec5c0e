/*
 * Orders entries by file name ignoring case, so "apple" sorts before "Banana"; rebuildRows sorts
 * the card's list with it.
 */
package unnamed;

import java.util.Comparator;

final class EntryNameComparator implements Comparator {
    EntryNameComparator() {
    }

    public final int compare(Object obj1, Object obj2) {
        EntryFields entry1 = (EntryFields)obj1;
        EntryFields entry2 = (EntryFields)obj2;
        return entry1.getFileName().compareToIgnoreCase(entry2.getFileName());
    }
}
