/*
 * Presents several child section adapters as one ListView adapter. Each child is built from a
 * factory and receives a PositionedViewFactory and a SectionRangeMapper bound to its index, and
 * all of them share one cached MergedAdapterIndex that maps overall positions to a child and a
 * position inside it. Position-based calls look up the owning child in that index and forward the
 * translated position. Lifecycle, scroll and availability calls go to every child. Changing the
 * listener or the data filter clears the cached index, so the next lookup rebuilds it from the
 * children's current counts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListAdapter extends BaseAdapter implements DocListSectionAdapter {
    /**
     * Children in factory order; a child's index here is the adapterIndex its helpers were given,
     * so the order must not change after construction.
     */
    public final List<DocListSectionAdapter> sections;
    /**
     * Lazily built from AdapterStateSupplier; setting value to null under its lock forces a
     * rebuild on the next get.
     */
    private CachedState<MergedAdapterIndex<DocListSectionAdapter>> stateCache;
    private SectionIndexerProvider indexerFactory;
    /**
     * Sort order from the last setDataFilter, null before the first call, and handed to
     * indexerFactory when several children have rows.
     */
    private SortSelection dataSource;

    public CompositeListAdapter(RangeProvider rangeProvider, ChildViewProvider childViewFactory, List<? extends ViewHolderFactory> factories, SectionIndexerProvider indexerFactory) {
        this.indexerFactory = indexerFactory;
        int initialArraySize = factories.size();
        Preconditions2.checkNonNegative(initialArraySize, "initialArraySize");
        this.sections = new ArrayList(initialArraySize);
        this.stateCache = new CachedState<>(new AdapterStateSupplier(this));
        for (int i = 0; i < factories.size(); i++) {
            this.sections.add(factories.get(i).createView(new PositionedViewFactory(childViewFactory, this.stateCache, i), new SectionRangeMapper(rangeProvider, this.stateCache, i)));
        }
    }

    @Override
    public final SectionIndexer getSectionIndexer() {
        // Only children with rows count: none gives an EmptySectionIndexer, exactly one lends its
        // own indexer, and more get a merged indexer from indexerFactory; for counts 0, 4, 0 the
        // second child's indexer is returned.
        ArrayList<DocListSectionAdapter> nonEmptyAdapters = new ArrayList<>();
        for (DocListSectionAdapter section : this.sections) {
            if (section.getCount() != 0) {
                nonEmptyAdapters.add(section);
            }
        }
        if (nonEmptyAdapters.size() == 0) {
            return new EmptySectionIndexer();
        }
        if (nonEmptyAdapters.size() == 1) {
            return nonEmptyAdapters.get(0).getSectionIndexer();
        }
        return this.indexerFactory.createIndexer(this.dataSource, this);
    }

    @Override
    public final SortKey getSortKey(int position) throws EntryAccessor.EntryUnavailableException {
        // orderedItems yields the child owning the overall position, and getPositionInAdapter
        // turns that position into the child's own index; getRowItem, getItem, getItemId and
        // getView use the same two-step lookup.
        DocListSectionAdapter section = this.stateCache.get().orderedItems.get(position);
        return section.getSortKey(this.stateCache.get().getPositionInAdapter(section, position));
    }

    @Override
    public final void setOnItemListener(CompositeListener onItemListener) {
        CachedState<MergedAdapterIndex<DocListSectionAdapter>> cachedState = this.stateCache;
        // Cleared before forwarding so the index is rebuilt after the children apply the listener;
        // observers then get a change for a non-null listener and an invalidation for null.
        synchronized (cachedState) {
            cachedState.value = null;
        }
        for (DocListSectionAdapter section : this.sections) {
            section.setOnItemListener(onItemListener);
        }
        if (onItemListener != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    @Override
    public final void setDataFilter(DocListCursorSpec filter) {
        CachedState<MergedAdapterIndex<DocListSectionAdapter>> cachedState = this.stateCache;
        synchronized (cachedState) {
            cachedState.value = null;
        }
        for (DocListSectionAdapter section : this.sections) {
            section.setDataFilter(filter);
        }
        // Recorded after the children are updated; this method clears the index but sends no
        // observer notification.
        this.dataSource = filter.sortOrder;
    }

    @Override
    public final boolean checkAvailability(AvailabilityPolicy availabilityPolicy) {
        boolean changed = false;
        for (DocListSectionAdapter section : this.sections) {
            // The non-short-circuiting |= lets every child see the policy even after one reports a
            // change, and observers are notified only once.
            changed |= section.checkAvailability(availabilityPolicy);
        }
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    @Override
    public final GroupItem getRowItem(int position) throws EntryAccessor.EntryUnavailableException {
        DocListSectionAdapter section = this.stateCache.get().orderedItems.get(position);
        return section.getRowItem(this.stateCache.get().getPositionInAdapter(section, position));
    }

    @Override
    public final void onBind() {
        for (DocListSectionAdapter section : this.sections) {
            section.onBind();
        }
    }

    @Override
    public final void onRecycle() {
        for (DocListSectionAdapter section : this.sections) {
            // This calls onRecycle on every child.
            section.onRecycle();
        }
    }

    @Override
    public final int getTotalCount() {
        // Always 0, whatever the children hold.
        return 0;
    }

    @Override
    public final int getCount() {
        // Reading the cache builds the index if it was cleared, so the count reflects the children
        // at that moment.
        return this.stateCache.get().size;
    }

    @Override
    public final Object getItem(int position) {
        DocListSectionAdapter section = this.stateCache.get().orderedItems.get(position);
        return section.getItem(this.stateCache.get().getPositionInAdapter(section, position));
    }

    @Override
    public final long getItemId(int position) {
        DocListSectionAdapter section = this.stateCache.get().orderedItems.get(position);
        return section.getItemId(this.stateCache.get().getPositionInAdapter(section, position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DocListSectionAdapter section = this.stateCache.get().orderedItems.get(position);
        return section.getView(this.stateCache.get().getPositionInAdapter(section, position), convertView, parent);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll positions are overall list positions and reach each child untranslated.
        for (DocListSectionAdapter section : this.sections) {
            section.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        for (DocListSectionAdapter section : this.sections) {
            section.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Builds composites over a fixed factory list; being a ViewHolderFactory itself, it can serve
     * as a child factory of another composite.
     */
    public static final class Factory implements ViewHolderFactory {
        private List<? extends ViewHolderFactory> factories;
        private SectionIndexerProvider indexerFactory;

        public Factory(ImmutableList<? extends ViewHolderFactory> factories, SectionIndexerProvider indexerFactory) {
            this.factories = factories;
            this.indexerFactory = indexerFactory;
        }

        @Override
        public final DocListSectionAdapter createView(ChildViewProvider childViewFactory, RangeProvider rangeProvider) {
            return new CompositeListAdapter(rangeProvider, childViewFactory, this.factories, this.indexerFactory);
        }
    }
}
