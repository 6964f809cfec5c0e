/*
 * Combines several child SectionAdapters into one SectionAdapter in the same way as
 * CompositeListAdapter, through a shared cached MergedAdapterIndex built by
 * CompositeStateSupplier. Calls that carry a sectionIndex are routed to the child owning that
 * overall index, with the index translated. Other arguments, such as position and columnIndex,
 * pass through unchanged. onDataLoaded and setSource clear the cached index before forwarding, and
 * the remaining calls go to every child.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSectionAdapter implements SectionAdapter {
    /**
     * Children in CardCreator order; the list index is the adapterIndex given to each child's
     * helpers.
     */
    public final List<SectionAdapter> sections;
    private CachedState<MergedAdapterIndex<SectionAdapter>> stateCache;
    private SectionIndexerProvider indexerFactory;
    /**
     * Sort order recorded by setSource, null until then, and used when building a merged section
     * indexer.
     */
    private SortSelection dataSource;

    public CompositeSectionAdapter(RangeProvider rangeProvider, ChildViewProvider childViewProvider, List<CardCreator> list, SectionIndexerProvider sectionIndexerProvider) {
        this.indexerFactory = sectionIndexerProvider;
        this.sections = new ArrayList();
        this.stateCache = new CachedState<>(new CompositeStateSupplier(this));
        for (int i = 0; i < list.size(); i++) {
            // Each child gets helpers bound to index i and to the shared cache, so they translate
            // between its own positions and overall ones.
            this.sections.add(list.get(i).create(new PositionedViewFactory(childViewProvider, this.stateCache, i), new SectionRangeMapper(rangeProvider, this.stateCache, i)));
        }
    }

    @Override
    public final View getView(boolean selected, int sectionIndex, int position, int columnIndex, View convertView, ViewGroup parent) {
        // Only sectionIndex is translated; selected, position, columnIndex and the views reach the
        // child as given.
        SectionAdapter section = this.stateCache.get().orderedItems.get(sectionIndex);
        return section.getView(selected, this.stateCache.get().getPositionInAdapter(section, sectionIndex), position, columnIndex, convertView, parent);
    }

    @Override
    public final SectionIndexer getSectionIndexer() {
        // No non-empty child gives EmptySectionIndexer, exactly one gives that child's own
        // indexer, and several get a merged indexer over this adapter with the current sort order.
        ArrayList<SectionAdapter> nonEmptySections = new ArrayList<>();
        for (SectionAdapter section : this.sections) {
            if (section.getCount() != 0) {
                nonEmptySections.add(section);
            }
        }
        if (nonEmptySections.size() == 0) {
            return new EmptySectionIndexer();
        }
        if (nonEmptySections.size() == 1) {
            return nonEmptySections.get(0).getSectionIndexer();
        }
        return this.indexerFactory.createIndexer(this.dataSource, this);
    }

    @Override
    public final SortKey getSortKey(int sectionIndex) throws EntryAccessor.EntryUnavailableException {
        SectionAdapter section = this.stateCache.get().orderedItems.get(sectionIndex);
        return section.getSortKey(this.stateCache.get().getPositionInAdapter(section, sectionIndex));
    }

    @Override
    public final void releaseView(View attachTo) {
        for (SectionAdapter section : this.sections) {
            section.releaseView(attachTo);
        }
    }

    @Override
    public final void onDataLoaded(CompositeListener entryFilter) {
        CachedState<MergedAdapterIndex<SectionAdapter>> cachedState = this.stateCache;
        // Cleared before the children handle the new data so the next lookup rebuilds from their
        // updated counts.
        synchronized (cachedState) {
            cachedState.value = null;
        }
        for (SectionAdapter section : this.sections) {
            section.onDataLoaded(entryFilter);
        }
    }

    @Override
    public final void setSource(DocListCursorSpec data) {
        // Sort order is stored before clearing and forwarding, so a merged indexer built
        // afterwards sees it.
        this.dataSource = data.sortOrder;
        CachedState<MergedAdapterIndex<SectionAdapter>> cachedState = this.stateCache;
        synchronized (cachedState) {
            cachedState.value = null;
        }
        for (SectionAdapter section : this.sections) {
            section.setSource(data);
        }
    }

    @Override
    public final void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy) {
        for (SectionAdapter section : this.sections) {
            section.setAvailabilityPolicy(availabilityPolicy);
        }
    }

    @Override
    public final View getRowView(boolean selected, int sectionIndex, int position, int columnIndex, View convertView, ViewGroup parent) {
        // Same routing as getView, through the child's getRowView.
        SectionAdapter section = this.stateCache.get().orderedItems.get(sectionIndex);
        return section.getRowView(selected, this.stateCache.get().getPositionInAdapter(section, sectionIndex), position, columnIndex, convertView, parent);
    }

    @Override
    public final GroupItem getRowItem(int sectionIndex) throws EntryAccessor.EntryUnavailableException {
        SectionAdapter section = this.stateCache.get().orderedItems.get(sectionIndex);
        return section.getRowItem(this.stateCache.get().getPositionInAdapter(section, sectionIndex));
    }

    @Override
    public final void notifyChanged() {
        for (SectionAdapter section : this.sections) {
            section.notifyChanged();
        }
    }

    @Override
    public final void release() {
        for (SectionAdapter section : this.sections) {
            section.release();
        }
    }

    @Override
    public final int getTotalCount() {
        // Always 0, whatever the children hold.
        return 0;
    }

    @Override
    public final int getCount() {
        // Size of the cached index, rebuilt here if a reset cleared it.
        return this.stateCache.get().size;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (SectionAdapter section : this.sections) {
            section.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        for (SectionAdapter section : this.sections) {
            section.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Copies the given creators into an ImmutableList once, so later changes to the caller's list
     * do not affect adapters it creates.
     */
    public static final class Factory implements CardCreator {
        private List<CardCreator> factories;
        private SectionIndexerProvider indexerFactory;

        public Factory(List<? extends CardCreator> factorySuppliers, SectionIndexerProvider indexerFactory) {
            this.indexerFactory = indexerFactory;
            this.factories = ImmutableList.copyOf(factorySuppliers);
        }

        @Override
        public final SectionAdapter create(ChildViewProvider childViewFactory, RangeProvider rangeProvider) {
            return new CompositeSectionAdapter(rangeProvider, childViewFactory, this.factories, this.indexerFactory);
        }
    }
}
