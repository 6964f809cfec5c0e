package unnamed;

/**
 * Orders the entries of a listing and divides them into groups, each with a header: gives each
 * entry its sort key and group, and the row positions where the groups of a cursor start.
 */
public interface Grouper {
    /**
     * The date that an entry's row shows under this grouping (the date it sorts on, else its
     * last-modified time), formatted by the rows as a date.
     */
    Long getGroupId(EntryAttributes entry);

    /** The key that orders an entry among the others of the listing. */
    SortKey createGroupKey(EntryAttributes entry);

    /** The header of the group of the cursor's current row. */
    GroupItem createGroupItem(FullEntryCursor cursor);

    /** The row positions where each group of the cursor starts, in order. */
    ImmutableList<Integer> getGroupOrder(FullEntryCursor cursor);

    /** The column the listing is sorted and grouped on; the doc list's projection holds it. */
    VersionedField getSortInfo();

    /** The SQL expression the listing is ordered by; the doc list's projection holds it too. */
    String getName();

    /** The SQL ORDER BY clause (without the keywords) that sorts a listing for this grouping. */
    String getOrderByClause();

    /** Adds to a projection the further columns that this grouping reads. */
    void addSortCriteria(ImmutableSet.Builder<String> columns);

    /**
     * The label of an entry's row for this grouping: the label resource formatted with the
     * entry's group value (such as its date); may take a while, so it comes as a future.
     */
    ListenableFuture<String> getGroupLabel(android.content.Context context, int labelResId,
        int rowCount, String value, EntryAttributes entry);
}
