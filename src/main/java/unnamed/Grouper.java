package unnamed;

/**
 * Orders the entries of a listing and divides them into groups, each with a header: gives each
 * entry its sort key and group, and the row positions where the groups of a cursor start.
 */
public interface Grouper {
    /**
     * The numeric group of an entry (such as its quota range or date bucket), or null when this
     * grouping has none.
     */
    Long getGroupId(EntryAttributes entry);

    /** The key that orders an entry among the others of the listing. */
    SortKey createGroupKey(EntryAttributes entry);

    /** The header of the group of the cursor's current row. */
    GroupItem createGroupItem(FullEntryCursor cursor);

    /** The row positions where each group of the cursor starts, in order. */
    ImmutableList<Integer> getGroupOrder(FullEntryCursor cursor);
}
