/*
 * Gives the number of items and the sort key at an index.
 */
package unnamed;

public interface ItemProvider {
    SortKey getSortKey(int i) throws EntryAccessor.EntryUnavailableException;

    int getCount();
}
