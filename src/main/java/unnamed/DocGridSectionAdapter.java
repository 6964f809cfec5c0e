/*
 * Feeds a grid of document entries from one cursor, handing view creation and fetch specs to an
 * ItemViewFactory and grouping through the spec's grouper. setSource swaps the grouper, releases
 * and recreates the delegate, and replaces the cursor only when a different instance arrives,
 * closing the old one; onDataLoaded replaces it after data loads. Each cursor change and each
 * onScroll starts the thumbnail pager built around this adapter, while notifyChanged stops it. Row
 * items and sort keys are read by moving the shared cursor, so every read depends on the last
 * move.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.entry.fetching.FetchSpec;

import javax.inject.Inject;

/*
 * A concrete implementation of the SectionAdapter interface.
 */
public final class DocGridSectionAdapter implements SectionAdapter, GridCountable,
                                              ThumbnailPager.PagerDataSource {
    /**
     * Injected pair of factories; a null for either throws NullPointerException at construction.
     */
    public static final class AdapterParams {
        public final ThumbnailPager.PagerFactory pagerFactory;
        public final ViewDelegateFactory delegateFactory;

        @Inject
        public AdapterParams(ThumbnailPager.PagerFactory factory2,
                ViewDelegateFactory viewDelegateFactory) {
            if (factory2 == null) {
                throw new NullPointerException();
            }
            this.pagerFactory = factory2;
            if (viewDelegateFactory == null) {
                throw new NullPointerException();
            }
            this.delegateFactory = viewDelegateFactory;
        }
    }

    /**
     * Remembered across setSource so that each newly created delegate gets the policy last set;
     * starts as ALL_AVAILABLE.
     */
    private AvailabilityPolicy availabilityPolicy;
    private RangeProvider layoutSpec;
    /**
     * Grouper from the current spec; builds group items and sort keys from the cursor at its
     * current position.
     */
    private Grouper cursorProvider;
    private ThumbnailPager pager;
    private CompositeListener.ListenerKey<FullEntryCursor> dataKey;
    private ChildViewProvider viewProvider;
    private Fragment fragment;
    private ItemActionCallbacks.ItemActionCallbacksHolder stateListener;
    /**
     * Cursor owned by this adapter: it is closed when replaced, and null means no data and a count
     * of 0.
     */
    private FullEntryCursor currentDataSet;
    private int position;
    private ViewDelegateFactory delegateFactory;
    private ItemActionListener arrangement;
    private ItemViewFactory delegate;

    public DocGridSectionAdapter(DocListCursorSpec source, ThumbnailPager.PagerFactory pagerFactory,
            ChildViewProvider viewProvider2, RangeProvider layoutSpec2,
            ViewDelegateFactory delegateFactory, Fragment fragment, CompositeListener.ListenerKey<FullEntryCursor> dataKey,
            ItemActionListener arrangement, ItemActionCallbacks.ItemActionCallbacksHolder stateListener) {
        this.availabilityPolicy = AvailabilityPolicy.ALL_AVAILABLE;
        this.fragment = fragment;
        if (viewProvider2 == null) {
            throw new NullPointerException();
        }
        this.viewProvider = viewProvider2;
        if (layoutSpec2 == null) {
            throw new NullPointerException();
        }
        this.layoutSpec = layoutSpec2;
        // The pager gets this adapter as its data source before any cursor is assigned.
        this.pager = pagerFactory.create(this);
        this.delegateFactory = delegateFactory;
        this.dataKey = dataKey;
        this.position = 0;
        this.arrangement = arrangement;
        this.stateListener = stateListener;
        // setSource runs last because it reads dataKey, delegateFactory, fragment, arrangement,
        // stateListener, availabilityPolicy and the pager, all of which must already be set.
        setSource(source);
    }

    @Override
    public final int getCount() {
        return this.currentDataSet == null ? 0 : this.currentDataSet.getCount();
    }

    @Override
    public final View getRowView(boolean z, int i, int i2, int i3, View view, ViewGroup viewGroup) {
        // Only the first and third position arguments reach the delegate, as position and
        // cursorPosition.
        return this.delegate.getRowView(z, this.currentDataSet, i, i3, view, viewGroup);
    }

    @Override
    public final GroupItem getRowItem(int index) {
        // Moves the shared cursor, so later reads see this row. The cursor must also be an
        // FullEntryCursor or the cast throws ClassCastException.
        this.currentDataSet.moveToPosition(index);
        return cursorProvider.createGroupItem(this.currentDataSet);
    }

    @Override
    public final int getTotalCount() {
        return 0;
    }

    @Override
    public final ThumbnailImageHolder getViewAt(int position) {
        // Returns the thumbnail controller kept in the child view's tag; null when the provider
        // has no view at that position or the tag holds another type.
        View childView = this.viewProvider.getChildView(position);
        if (childView == null) {
            return null;
        } 

        Object tag = childView.getTag();
        if (tag instanceof DocThumbnailViewHolder) {
            return ((DocThumbnailViewHolder) tag).thumbnailController;
        }
        return null;
    }

    @Override
    public final SortKey getSortKey(int position) {
        // Moves the shared cursor like getRowItem; the cast requires the cursor to also be an
        // EntryAttributes.
        this.currentDataSet.moveToPosition(position);
        return cursorProvider.createGroupKey((EntryAttributes) this.currentDataSet);
    }

    @Override
    public final RangeProvider getSource() {
        // Returns the RangeProvider given at construction.
        return this.layoutSpec;
    }

    @Override
    public final View getView(boolean z, int i, int i2, int i3, View view, ViewGroup viewGroup) {
        // None of the three positions reach the delegate; only the flag and the views do.
        return this.delegate.getView(z, view, viewGroup);
    }

    @Override
    public final void notifyChanged() {
        this.pager.stop();
    }

    @Override
    public final void onDataLoaded(CompositeListener compositeListener) {
        // Closes the current cursor first, then takes the loaded one from the listener map by
        // dataKey; it throws IllegalStateException if that is the same instance just closed, while
        // a null result leaves the adapter with no data and a count of 0.
        int i = 1;
        FullEntryCursor fullEntryCursor = this.currentDataSet;
        if (fullEntryCursor != null) {
            fullEntryCursor.close();
        }
        FullEntryCursor fullEntryCursor2 = this.dataKey.type.cast(compositeListener.listeners.get(this.dataKey));
        if (fullEntryCursor2 == null || fullEntryCursor2 != this.currentDataSet) {
            i = 0;
        }
        if (i != 0) {
            throw new IllegalStateException();
        }
        this.currentDataSet = fullEntryCursor2;
        this.pager.start();
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleIdx, int visibleCount, int totalCount) {
        // Every scroll callback restarts the pager; scroll-state changes do nothing.
        this.pager.start();
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public final void release() {
        // Releases the delegate only; currentDataSet is not closed here.
        delegate.release();
    }

    @Override
    public final void releaseView(View view) {
        delegate.releaseView(view);
    }

    @Override
    public final FetchSpec getFetchSpec(int index) {
        try {
            // An entry that can no longer be read yields null instead of an exception.
            return delegate.getFetchSpec(currentDataSet, index);
        } catch (EntryAccessor.EntryUnavailableException e) {
            return null;
        }
    }

    @Override
    public final void setSource(DocListCursorSpec spec) {
        cursorProvider = spec.grouper;
        FullEntryCursor cursor = this.dataKey.type.cast(spec.compositeListener.listeners.get(this.dataKey));
        // The old delegate is released before its replacement is created, and the new one receives
        // the remembered availability policy.
        if (delegate != null) {
            delegate.release();
        }
        delegate = delegateFactory.createViewDelegate(fragment, spec, arrangement,
                stateListener);
        this.delegate.setAvailabilityPolicy(availabilityPolicy);
        // The same cursor instance stays open and the pager is not restarted; a different one, or
        // null, closes the old cursor first.
        if (cursor != this.currentDataSet) {
            if (this.currentDataSet != null) {
                this.currentDataSet.close();
            }
            this.currentDataSet = cursor;
            this.pager.start();
        }
    }

    @Override
    public final void setAvailabilityPolicy(AvailabilityPolicy policy) {
        // Stored so delegates created by later setSource calls get it too.
        this.availabilityPolicy = policy;
        this.delegate.setAvailabilityPolicy(this.availabilityPolicy);
    }

    @Override
    public final SectionIndexer getSectionIndexer() {
        // Falls back to an empty indexer when there is no cursor or it is not sectioned.
        return !(this.currentDataSet instanceof SectionedAccessor) ? new EmptySectionIndexer() : ((SectionedAccessor) this.currentDataSet).getSectionIndexer();
    }
}
