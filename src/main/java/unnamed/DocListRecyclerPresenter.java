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

/**
 * Sets up a span grid where headers, help cards and extra cards take a full row and entries take
 * one cell.
 */
public final class DocListRecyclerPresenter implements DocListRecyclerLayout.ListAdapterProvider {
    private DocListFilterProvider dimensionProvider;
    private EntryViewBinderFactory listBinderFactory;
    private EntryViewBinderWithCmrFactory gridBinderFactory;
    private SectionAdapterFactory headerBinderFactory;
    private Optional<DocListViewAdapterDelegate<?, ?>> extraBinders;
    private ItemActionListener actionCallbacks;
    private SelectionViewState selectionState;
    private DocListRecyclerLayout layout;
    private SpanLayoutManager layoutManager;
    private GridSpanSizeLookup spanSizeLookup;
    private DocGridFolderViewBinder folderBinder;
    private EntryViewBinder listBinder;
    private HelpCardViewBinder placeholderBinder = new HelpCardViewBinder();
    private CardFactory headerBinder;
    private boolean bound = false;

    public DocListRecyclerPresenter(Context context, DocListFilterProvider dimensionProvider, EntryViewBinderFactory listBinderFactory, EntryViewBinderWithCmrFactory gridBinderFactory, SectionAdapterFactory headerBinderFactory, Optional<DocListViewAdapterDelegate<?, ?>> extraBinders, DropTargetProvider dropTargetProvider, int availableWidth, ItemActionListener actionCallbacks, DocListRecyclerLayout layout) {
        super();
        this.dimensionProvider = dimensionProvider;
        this.listBinderFactory = listBinderFactory;
        this.gridBinderFactory = gridBinderFactory;
        this.headerBinderFactory = headerBinderFactory;
        this.extraBinders = extraBinders;
        this.actionCallbacks = actionCallbacks;
        this.layout = layout;
        this.selectionState = dropTargetProvider.createViewState(actionCallbacks, layout, new SelectionAggregator(new SelectionViewState.VisibilityRule[]{new SelectionTitleVisibility(), new SelectionCheckmarkVisibility()}), context, ThumbnailCallback.defaultState);

        Resources resources = context.getResources();
        Dimension dimension = this.dimensionProvider.getDimension(resources);
        int midPadding = resources.getDimensionPixelSize(2131558587);
        int hPadding = resources.getDimensionPixelSize(2131558584) << 1;
        // One column needs the item width plus both side paddings and twice the middle padding;
        // for example, 1080 px over (32 + 16 + 300) gives 3.
        int numColumns = availableWidth / (hPadding + (midPadding << 1) + dimension.width);

        // At least two columns, even on narrow screens where the division gives 0 or 1.
        numColumns = Math.max(2, numColumns);
        this.layoutManager = new SpanLayoutManager(numColumns);
        this.spanSizeLookup = new GridSpanSizeLookup(numColumns, layout.adapter);

        ((RecyclerView.LayoutManager)this.layoutManager).mItemPrefetchEnabled = false;
        this.layoutManager.b = this.spanSizeLookup;
    }

    @Override
    public final int getColumnCount() {
        return ((LinearLayoutManager) this.layoutManager).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public final void setState(DocListCursorSpec cursorSpec, RelativeDateFormatter dateFormatter) {
        // Binders are built only on the first bind; later calls just push the new cursor data and
        // formatter into them.
        if (!this.bound) {
            Dimension dimension = this.dimensionProvider.getDimension(this.layout.getResources());

            EntryViewBinderFactory listFactory = this.listBinderFactory;
            this.listBinder = new EntryViewBinder(
                    EntryViewBinderFactory.checkNotNull(listFactory.featureCheckerProvider.get(), 1),
                    EntryViewBinderFactory.checkNotNull(listFactory.thumbnailFetcherProvider.get(), 2),
                    EntryViewBinderFactory.checkNotNull(listFactory.entryActionHelperProvider.get(), 3),
                    EntryViewBinderFactory.checkNotNull(listFactory.entryOpenerProvider.get(), 4),
                    EntryViewBinderFactory.checkNotNull(listFactory.colorProvider.get(), 5),
                    EntryViewBinderFactory.checkNotNull(listFactory.docListViewModeProvider.get(), 6),
                    EntryViewBinderFactory.checkNotNull(listFactory.selectionModelProvider.get(), 7),
                    EntryViewBinderFactory.checkNotNull(listFactory.imageLoaderProvider.get(), 8),
                    EntryViewBinderFactory.checkNotNull(listFactory.accessibilityHelperProvider.get(), 9),
                    EntryViewBinderFactory.checkNotNull(this.layout.getContext(), 10),
                    EntryViewBinderFactory.checkNotNull(cursorSpec, 11),
                    this.actionCallbacks,
                    EntryViewBinderFactory.checkNotNull(dateFormatter, 13),
                    EntryViewBinderFactory.checkNotNull(this.selectionState, 14),
                    EntryViewBinderFactory.checkNotNull(dimension, 15),
                    EntryViewBinderFactory.checkNotNull(this.layout, 16));
            EntryViewBinderWithCmrFactory gridFactory = this.gridBinderFactory;
            this.folderBinder = new DocGridFolderViewBinder(
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.featureCheckerProvider.get(), 1),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.thumbnailFetcherProvider.get(), 2),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.entryActionHelperProvider.get(), 3),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.entryOpenerProvider.get(), 4),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.colorProvider.get(), 5),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.docListViewModeProvider.get(), 6),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.selectionModelProvider.get(), 7),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.imageLoaderProvider.get(), 8),
                    EntryViewBinderWithCmrFactory.checkNotNull(gridFactory.accessibilityHelperProvider.get(), 9),
                    EntryViewBinderWithCmrFactory.checkNotNull(this.layout.getContext(), 10),
                    EntryViewBinderWithCmrFactory.checkNotNull(cursorSpec, 11),
                    this.actionCallbacks,
                    EntryViewBinderWithCmrFactory.checkNotNull(dateFormatter, 13),
                    EntryViewBinderWithCmrFactory.checkNotNull(this.selectionState, 14),
                    EntryViewBinderWithCmrFactory.checkNotNull(dimension, 15),
                    EntryViewBinderWithCmrFactory.checkNotNull(this.layout, 16));
            this.headerBinder = this.headerBinderFactory.create(this.layout);

            // Binders whose items span the full row in the grid.
            GridSpanSizeLookup lookup = this.spanSizeLookup;
            DocListViewAdapterDelegate[] fullSpanBinders = new DocListViewAdapterDelegate[3];
            fullSpanBinders[0] = this.headerBinder;
            fullSpanBinders[1] = this.placeholderBinder;
            // An absent extra binder leaves a null slot, which the loop below skips.
            fullSpanBinders[2] = this.extraBinders.orNull();
            lookup.fullSpanClasses.clear();
            for (int index = 0; index < 3; index++) {
                DocListViewAdapterDelegate binder = fullSpanBinders[index];
                if (binder != null) {
                    lookup.fullSpanClasses.add(binder.getClass());
                }
            }

            this.bound = true;
        }

        this.listBinder.docListState = cursorSpec.sortOrder;
        this.listBinder.quotaCalculator = cursorSpec.sectionsProvider;
        this.listBinder.sizeFormatter = dateFormatter;

        this.folderBinder.updateCursor(cursorSpec, dateFormatter);
        this.headerBinder.state = cursorSpec;

        // The cached span sizes are cleared because the new cursor can move items between rows.
        this.spanSizeLookup.a.clear();
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public final ImmutableList<DocListViewAdapterDelegate<?, ?>> getViewBinders() {
        // Throws until bindAdapter has created the binders.
        if (!this.bound) {
            throw new IllegalStateException();
        }

        ImmutableList.Builder builder = new ImmutableList.Builder();

        builder.add(this.folderBinder);
        builder.add(this.listBinder);
        builder.add(this.headerBinder);
        builder.add(this.placeholderBinder);

        if (this.extraBinders.isPresent()) {
            builder.add(extraBinders.get());
        }

        builder.forceCopy = true;
        int size = builder.size;

        return ((ImmutableList)(size == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(builder.contents, size)));
    }

    static final class GridSpanSizeLookup extends SpanLayoutManager.SpanSizeLookup {
        private int spanCount;
        private DocListRecyclerAdapter adapter;
        public final Set<Class<?>> fullSpanClasses = new HashSet<Class<?>>();

        GridSpanSizeLookup(int spanCount, DocListRecyclerAdapter adapter) {
            super();
            this.spanCount = spanCount;
            this.adapter = adapter;
            super.b = true;
        }

        @Override
        public final int getSpanSize(int position) {
            DocListViewAdapterDelegate<?, ?> binder = adapter.findBinder(adapter.getItem(position));
            // A full-span item takes all spanCount cells; any other item takes one.
            return this.fullSpanClasses.contains(binder.getClass()) ? this.spanCount : 1;
        }
    }
}
