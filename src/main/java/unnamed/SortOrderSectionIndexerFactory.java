/*
 * Sort order that puts entries with an incomplete upload ahead of all others, both in the database
 * query and in the in-memory group keys, while keeping the base order within each part. Such
 * entries also share one default section title instead of their usual group item.
 */
package unnamed;

public final class SortOrderSectionIndexerFactory extends BaseSortOrder {
    private GroupItem emptyTitleProvider = new DefaultSectionTitle();

    public SortOrderSectionIndexerFactory(Grouper grouper) {
        super(grouper);
    }

    @Override
    public final GroupItem createGroupItem(FullEntryCursor uploadAwareCursor) {
        return uploadAwareCursor.hasIncompleteUpload() ? this.emptyTitleProvider : super.createGroupItem(uploadAwareCursor);
    }

    @Override
    public final SortKey createGroupKey(EntryAttributes entryCursor) {
        boolean z = (entryCursor instanceof FullEntryCursor) && ((FullEntryCursor) entryCursor).hasIncompleteUpload();
        SortKey sortKey = super.createGroupKey(entryCursor);
        SortKey.DirectionFlags directionFlags = SortKey.ASC;
        // Entries with an incomplete upload sort first.
        Object[] objArr = new Object[1];
        // Boolean false sorts before true, so an incomplete upload gets false. Entries that are
        // not FullEntryCursor instances always get true.
        objArr[0] = !z;
        return sortKey.withFlags(directionFlags, objArr);
    }

    @Override
    public final void addSortCriteria(ImmutableSet.Builder<String> builder) {
        super.addSortCriteria(builder);
        VersionedField column = EntryColumns.incompleteUploadFlag;
        column.checkPresent();
        builder.add(column.definition.name);
    }

    @Override
    public final String getOrderByClause() {
        Object[] objArr = new Object[2];
        VersionedField column = EntryColumns.incompleteUploadFlag;
        column.checkPresent();
        objArr[0] = column.definition.name;
        objArr[1] = super.getOrderByClause();
        // Rows whose flag is 1 rank 1, and all others, including NULL, rank 2. The base clause
        // then breaks ties within each rank.
        return String.format("CASE WHEN %s = 1 THEN 1 ELSE 2 END, %s", objArr);
    }
}
