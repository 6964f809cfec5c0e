/*
 * Forwards each Grouper call unchanged to the grouper given at construction, so a subclass
 * overrides only the calls whose result it alters and inherits the rest. The wrapped grouper is
 * fixed for the object's whole life.
 */
package unnamed;

import android.content.Context;

/**
 * A grouper that wraps another one and hands every call to it; subclasses change the parts they
 * override (such as {@link SortOrderSectionIndexerFactory}, which puts incomplete uploads first).
 */
public abstract class BaseSortOrder implements Grouper {
    private final Grouper grouper;

    protected BaseSortOrder(Grouper grouper) {
        // A null grouper is refused here, not on the first forwarded call, so a wrapper built
        // wrongly fails where it is made.
        if (grouper == null) {
            throw new NullPointerException();
        }
        this.grouper = grouper;
    }

    @Override
    public Long getGroupId(EntryAttributes entry) {
        return grouper.getGroupId(entry);
    }

    @Override
    public SortKey createGroupKey(EntryAttributes entry) {
        return grouper.createGroupKey(entry);
    }

    @Override
    public GroupItem createGroupItem(FullEntryCursor cursor) {
        return grouper.createGroupItem(cursor);
    }

    @Override
    public ImmutableList<Integer> getGroupOrder(FullEntryCursor cursor) {
        return grouper.getGroupOrder(cursor);
    }

    @Override
    public VersionedField getSortInfo() {
        return grouper.getSortInfo();
    }

    @Override
    public String getName() {
        return grouper.getName();
    }

    @Override
    public String getOrderByClause() {
        return grouper.getOrderByClause();
    }

    /**
     * The caller's builder is passed straight through, so the wrapped grouper adds its columns to
     * the same set that the caller later builds.
     */
    @Override
    public void addSortCriteria(ImmutableSet.Builder<String> columns) {
        grouper.addSortCriteria(columns);
    }

    @Override
    public ListenableFuture<String> getGroupLabel(Context context, int labelResId, int rowCount,
            String value, EntryAttributes entry) {
        return grouper.getGroupLabel(context, labelResId, rowCount, value, entry);
    }
}
