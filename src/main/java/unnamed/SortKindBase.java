package unnamed;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

/**
 * A grouper that sorts on one SQL expression in one direction: subclasses give each entry its
 * sort value and group header, the section starts of a cursor, and the ORDER BY clause.
 */
public abstract class SortKindBase implements Grouper {
    /** The SQL expression the listing is ordered by. */
    protected final String sortExpression;
    /** The direction the listing is ordered in. */
    protected final SortDirection sortDirection;

    protected SortKindBase(String sortExpression, SortDirection sortDirection) {
        if (sortExpression == null || sortDirection == null) {
            throw new NullPointerException();
        }
        this.sortExpression = sortExpression;
        this.sortDirection = sortDirection;
    }

    /** The row positions where the cursor's sections start. */
    public abstract ImmutableList<Integer> computeSectionIndices(FullEntryCursor cursor);

    protected abstract GroupItem getGroupKind(EntryAttributes item);

    protected abstract Object createSortKey(EntryAttributes item);

    protected abstract SortDirection getDefaultDirection();

    public abstract String getOrderByClause();

    /**
     * The date a row shows under this sort: its label is the last-modified one, so the entry's
     * last-modified time (which the doc list's cursor reads as getDownloadSize).
     */
    @Override
    public Long getGroupId(EntryAttributes entry) {
        return entry.getDownloadSize();
    }

    @Override
    public SortKey createGroupKey(EntryAttributes entry) {
        Object key = createSortKey(entry);
        SortKey.DirectionFlags flags =
            sortDirection == SortDirection.DESCENDING ? SortKey.DESC : SortKey.ASC;
        return new SortKey(ImmutableList.<Object>of(key), flags);
    }

    @Override
    public GroupItem createGroupItem(FullEntryCursor cursor) {
        return getGroupKind(cursor);
    }

    @Override
    public ImmutableList<Integer> getGroupOrder(FullEntryCursor cursor) {
        return computeSectionIndices(cursor);
    }

    /** The sort expression itself. */
    @Override
    public String getName() {
        return sortExpression;
    }

    /** The label resource formatted with the value; known at once. */
    @Override
    public ListenableFuture<String> getGroupLabel(android.content.Context context, int labelResId,
        int rowCount, String value, EntryAttributes entry) {
        return Futures.immediateFuture(context.getString(labelResId, value));
    }

    /** A grouping on one expression reads no column beyond the sort column. */
    @Override
    public void addSortCriteria(ImmutableSet.Builder<String> columns) {
    }
}
