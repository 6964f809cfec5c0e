/*
 * Sets up the grid layout and the binders for the doc list. The constructor works out a column
 * count from the available width and builds a GridLayoutManager whose span lookup asks the adapter
 * for each row's binder. setState builds the list, folder and header binders on its first call,
 * and on every call passes them the new cursor spec and formatter. getViewBinders returns those
 * binders and throws until setState has run once. A row spans the full width when its binder's
 * class is in GridSpanSizeLookup.fullSpanClasses.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.doclist.binder.DocGridFolderViewBinder;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.libraries.docs.images.Dimension;

import java.util.HashSet;
import java.util.Set;

public final class DocListRecyclerPresenter implements DocListRecyclerLayout.ListAdapterProvider {
    private DocListFilterProvider dimensionProvider;
    private EntryViewBinderFactory listBinderFactory;
    private EntryViewBinderWithFolderColorFactory gridBinderFactory;
    private DocListRowAdapterFactory headerBinderFactory;
    /**
     * An optional extra binder; when present it is returned by getViewBinders and spans a full
     * row.
     */
    private Optional<DocListViewAdapterDelegate<?, ?>> extraBinders;
    private ItemActionListener actionCallbacks;
    private SelectionViewState selectionState;
    private DocListRecyclerLayout layout;
    private GridLayoutManager layoutManager;
    private GridSpanSizeLookup spanSizeLookup;
    private DocGridFolderViewBinder folderBinder;
    private EntryViewBinder listBinder;
    private HelpCardViewBinder placeholderBinder = new HelpCardViewBinder();
    private DocListRowAdapter headerBinder;
    /**
     * Set by the first setState; it guards the one-time building of binders and makes
     * getViewBinders usable.
     */
    private boolean bound = false;

    public DocListRecyclerPresenter(Context context, DocListFilterProvider dimensionProvider, EntryViewBinderFactory listBinderFactory, EntryViewBinderWithFolderColorFactory gridBinderFactory, DocListRowAdapterFactory headerBinderFactory, Optional<DocListViewAdapterDelegate<?, ?>> extraBinders, SelectionViewStateFactory dropTargetProvider, int availableWidth, ItemActionListener actionCallbacks, DocListRecyclerLayout layout) {
        super();
        this.dimensionProvider = dimensionProvider;
        this.listBinderFactory = listBinderFactory;
        this.gridBinderFactory = gridBinderFactory;
        this.headerBinderFactory = headerBinderFactory;
        this.extraBinders = extraBinders;
        this.actionCallbacks = actionCallbacks;
        this.layout = layout;
        this.selectionState = dropTargetProvider.createViewState(actionCallbacks, layout, new CompositeSelectionViewListener(new SelectionViewState.ViewStateRenderer[]{new TitleColorRenderer(), new SelectionCheckmarkVisibility()}), context, DocListAdapter.CALLBACKS_HOLDER);

        Resources resources = context.getResources();
        Dimension dimension = this.dimensionProvider.getDimension(resources);
        // Column count is availableWidth divided by one cell's width plus twice each padding. E.g.
        // width 1080, cell width 300, midPadding 8 and a raw hPadding of 12 (doubled to 24) gives
        // 1080 / (24 + 16 + 300) = 3 columns.
        int midPadding = resources.getDimensionPixelSize(2131558587);
        int hPadding = resources.getDimensionPixelSize(2131558584) << 1;
        int numColumns = availableWidth / (hPadding + (midPadding << 1) + dimension.width);

        // There are at least 2 columns even when fewer fit; e.g. 500 / 340 = 1 becomes 2.
        numColumns = Math.max(2, numColumns);
        this.layoutManager = new GridLayoutManager(numColumns);
        this.spanSizeLookup = new GridSpanSizeLookup(numColumns, layout.adapter);

        ((RecyclerView.LayoutManager)this.layoutManager).mItemPrefetchEnabled = false;
        this.layoutManager.setSpanSizeLookup(this.spanSizeLookup);
    }

    @Override
    public final int getColumnCount() {
        return ((LinearLayoutManager) this.layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public final void setState(DocListCursorSpec cursorSpec, RelativeDateFormatter dateFormatter) {
        // Binders are built only once, because they need the layout's resources and the first
        // cursor spec and formatter.
        if (!this.bound) {
            Dimension dimension = this.dimensionProvider.getDimension(this.layout.getResources());

            EntryViewBinderFactory listFactory = this.listBinderFactory;
            // The number passed with each checkNotNull labels the argument in a null failure;
            // actionCallbacks, argument 12, is passed without that check.
            this.listBinder = new EntryViewBinder(
                    EntryViewBinderFactory.checkNotNull(listFactory.entrySpecProvider.get(), 1),
                    EntryViewBinderFactory.checkNotNull(listFactory.syncStateProvider.get(), 2),
                    EntryViewBinderFactory.checkNotNull(listFactory.featureCheckerProvider.get(), 3),
                    EntryViewBinderFactory.checkNotNull(listFactory.actionsHandlerProvider.get(), 4),
                    EntryViewBinderFactory.checkNotNull(listFactory.resourcesDepsProvider.get(), 5),
                    EntryViewBinderFactory.checkNotNull(listFactory.schedulerProvider.get(), 6),
                    EntryViewBinderFactory.checkNotNull(listFactory.selectionStateProvider.get(), 7),
                    EntryViewBinderFactory.checkNotNull(listFactory.entryListItemFactoryProvider.get(), 8),
                    EntryViewBinderFactory.checkNotNull(listFactory.thumbnailViewCreatorProvider.get(), 9),
                    EntryViewBinderFactory.checkNotNull(this.layout.getContext(), 10),
                    EntryViewBinderFactory.checkNotNull(cursorSpec, 11),
                    this.actionCallbacks,
                    EntryViewBinderFactory.checkNotNull(dateFormatter, 13),
                    EntryViewBinderFactory.checkNotNull(this.selectionState, 14),
                    EntryViewBinderFactory.checkNotNull(dimension, 15),
                    EntryViewBinderFactory.checkNotNull(this.layout, 16));
            EntryViewBinderWithFolderColorFactory gridFactory = this.gridBinderFactory;
            this.folderBinder = new DocGridFolderViewBinder(
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.entrySpecProvider.get(), 1),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.syncStateProvider.get(), 2),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.featureCheckerProvider.get(), 3),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.folderColorResolverProvider.get(), 4),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.actionsHandlerProvider.get(), 5),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.resourcesDepsProvider.get(), 6),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.schedulerProvider.get(), 7),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.selectionStateProvider.get(), 8),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(gridFactory.thumbnailViewCreatorProvider.get(), 9),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(this.layout.getContext(), 10),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(cursorSpec, 11),
                    this.actionCallbacks,
                    EntryViewBinderWithFolderColorFactory.checkNotNull(dateFormatter, 13),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(this.selectionState, 14),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(dimension, 15),
                    EntryViewBinderWithFolderColorFactory.checkNotNull(this.layout, 16));
            this.headerBinder = this.headerBinderFactory.create(this.layout);

            // Binders whose items span the full row in the grid.
            GridSpanSizeLookup lookup = this.spanSizeLookup;
            DocListViewAdapterDelegate[] fullSpanBinders = new DocListViewAdapterDelegate[3];
            fullSpanBinders[0] = this.headerBinder;
            fullSpanBinders[1] = this.placeholderBinder;
            fullSpanBinders[2] = this.extraBinders.orNull();
            // The set is cleared and refilled, so it holds only the classes of the current header,
            // placeholder and extra binders; an absent extra binder is null and skipped.
            lookup.fullSpanClasses.clear();
            for (int index = 0; index < 3; index++) {
                DocListViewAdapterDelegate binder = fullSpanBinders[index];
                if (binder != null) {
                    lookup.fullSpanClasses.add(binder.getClass());
                }
            }

            this.bound = true;
        }

        // These assignments run on every call, so a new sort order, grouper or formatter reaches
        // the existing binders without rebuilding them.
        this.listBinder.docListState = cursorSpec.sortOrder;
        this.listBinder.quotaCalculator = cursorSpec.grouper;
        this.listBinder.sizeFormatter = dateFormatter;

        this.folderBinder.updateCursor(cursorSpec, dateFormatter);
        this.headerBinder.state = cursorSpec;

        // Span sizes depend on the items and on fullSpanClasses, and span index caching is on, so
        // the cached indexes are dropped after each state change.
        this.spanSizeLookup.invalidateSpanIndexCache();
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public final ImmutableList<DocListViewAdapterDelegate<?, ?>> getViewBinders() {
        // Before the first setState the binders are still null.
        if (!this.bound) {
            throw new IllegalStateException();
        }

        ImmutableList.Builder builder = new ImmutableList.Builder();

        // Order here is the list order a caller receives; if it is passed to
        // DocListRecyclerAdapter.registerBinders, binders sharing a model class are tried in this
        // order by findBinder.
        builder.add(this.folderBinder);
        builder.add(this.listBinder);
        builder.add(this.headerBinder);
        builder.add(this.placeholderBinder);

        if (this.extraBinders.isPresent()) {
            builder.add(extraBinders.get());
        }

        // Marks the builder's array as shared, so any later add to this builder would copy the
        // array rather than change the list built from it.
        builder.forceCopy = true;
        int size = builder.size;

        return ((ImmutableList)(size == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(builder.contents, size)));
    }

    /**
     * Gives a row the full spanCount when its binder's class is in fullSpanClasses and one column
     * otherwise; because span index caching is on, setState must invalidate the cache.
     */
    static final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private int spanCount;
        private DocListRecyclerAdapter adapter;
        public final Set<Class<?>> fullSpanClasses = new HashSet<Class<?>>();

        GridSpanSizeLookup(int spanCount, DocListRecyclerAdapter adapter) {
            super();
            this.spanCount = spanCount;
            this.adapter = adapter;
            super.setSpanIndexCacheEnabled(true);
        }

        @Override
        public final int getSpanSize(int position) {
            // E.g. with 3 columns, a header row gets span 3 and a folder cell gets span 1.
            DocListViewAdapterDelegate<?, ?> binder = adapter.findBinder(adapter.getItem(position));
            return this.fullSpanClasses.contains(binder.getClass()) ? this.spanCount : 1;
        }
    }
}
