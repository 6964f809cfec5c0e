/*
 * Supplies a DocListRecyclerLayout with its layout manager and the ordered list of adapter
 * delegates that render its rows. The constructor builds the pieces reused for the object's
 * lifetime: a square thumbnail size, a selection view state with two renderers, and a
 * LinearLayoutManager with item prefetch turned off. setState must run before getViewBinders. It
 * creates the entry presenter and the row adapter from the first DocListCursorSpec and pushes each
 * later spec into them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.libraries.docs.images.Dimension;

public final class DocListRecyclerLayoutDelegate implements DocListRecyclerLayout.ListAdapterProvider {
    private EntryAdapterDelegateFactory entryDataFactory;
    private Optional<DocListViewAdapterDelegate<?, ?>> optionalSection;
    private ThumbnailFetchSpecFactory dividerDecoration;
    private SelectionViewState selectionViewState;
    private View.OnClickListener clickListener;
    private DocListRowAdapter entryListState;
    private DocListRecyclerLayout docListLayout;
    private HelpCardViewBinder viewCache;
    private EntryCardAdapterDelegate entryPresenter;
    private DocListRowAdapterFactory viewStateFactory;
    private LinearLayoutManager layoutManager;

    public DocListRecyclerLayoutDelegate(final EntryAdapterDelegateFactory entryDataFactory, final DocListRowAdapterFactory viewStateFactory, final Optional<DocListViewAdapterDelegate<?, ?>> optionalSection, final SelectionViewStateFactory selectionViewStateFactory, final SharedWithMeChecker dimensions, final View.OnClickListener clickListener, final ItemActionListener itemActionListener, final DocListRecyclerLayout docListLayout) {
        super();
        this.viewCache = new HelpCardViewBinder();
        // The layout is cast to FrameLayout to reach its Context, so it must be a FrameLayout
        // subclass or the cast throws ClassCastException.
        final Context context = ((FrameLayout)docListLayout).getContext();
        this.entryDataFactory = entryDataFactory;
        this.viewStateFactory = viewStateFactory;
        this.optionalSection = optionalSection;
        this.clickListener = clickListener;
        this.docListLayout = docListLayout;
        final Resources resources = context.getResources();
        // The thumbnail side is one dimension minus twice another. For example, 120 px minus 2 ×
        // 12 px gives 96 px, used as a 96 × 96 Dimension; a third dimension is passed to
        // ThumbnailFetchSpecFactory alongside it.
        final int n = resources.getDimensionPixelSize(2131558800) - 2 * resources.getDimensionPixelSize(2131558799);
        this.dividerDecoration = new ThumbnailFetchSpecFactory(dimensions, new Dimension(n, n), context.getResources().getDimensionPixelSize(2131558794));
        // Selection changes are drawn by both TitleColorRenderer and SelectionIndicatorVisibility
        // through one composite listener, in that array order.
        this.selectionViewState = selectionViewStateFactory.createViewState(itemActionListener, docListLayout, new CompositeSelectionViewListener(new SelectionViewState.ViewStateRenderer[] { new TitleColorRenderer(), new SelectionIndicatorVisibility() }), context, DocListAdapter.CALLBACKS_HOLDER);
        (this.layoutManager = new LinearLayoutManager()).mItemPrefetchEnabled = false;
    }

    @Override
    public final int getColumnCount() {
        return this.layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public final void setState(final DocListCursorSpec docListCursorSpec, final RelativeDateFormatter dateFormatter) {
        // The presenter is created once, from the first spec's grouper, sort order and filter.
        // Later calls reuse it and only update its filter and row state below.
        if (this.entryPresenter == null) {
            this.entryPresenter = this.entryDataFactory.create(null, docListCursorSpec.grouper, docListCursorSpec.sortOrder, AvailabilityPolicy.ALL_AVAILABLE, DocListCursorSpec.resolveFilter(docListCursorSpec.navigationPath, docListCursorSpec.entryFilters), this.docListLayout, dateFormatter, true, this.dividerDecoration, this.selectionViewState, this.clickListener, null);
        }
        final EntryCardAdapterDelegate entryPresenter = this.entryPresenter;
        // Runs on every call, including the first, so the presenter's filter and row state follow
        // the most recent spec's navigation path, filters, sort order and grouper.
        entryPresenter.filterCategory = DocListCursorSpec.resolveFilter(docListCursorSpec.navigationPath, docListCursorSpec.entryFilters);
        entryPresenter.rowState.updateEntry(docListCursorSpec.sortOrder, dateFormatter, entryPresenter.filterCategory.getCategory(), docListCursorSpec.grouper, true);
        if (this.entryListState == null) {
            // The row adapter is bound to this layout once; after that only its spec reference is
            // replaced.
            this.entryListState = this.viewStateFactory.create(this.docListLayout);
        }
        this.entryListState.state = docListCursorSpec;
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public final ImmutableList<DocListViewAdapterDelegate<?, ?>> getViewBinders() {
        // Both delegates exist only after setState has run, so calling this method first throws
        // NullPointerException.
        if (this.entryPresenter == null) {
            throw new NullPointerException();
        }
        if (this.entryListState == null) {
            throw new NullPointerException();
        }
        // Delegate order is fixed: entry presenter, row adapter, help card binder, then the
        // optional section when it is present.
        final ImmutableList.Builder builder = new ImmutableList.Builder().add(this.entryPresenter).add(this.entryListState).add(this.viewCache);
        if (this.optionalSection.isPresent()) {
            builder.add(this.optionalSection.get());
        }
        builder.forceCopy = true;
        final Object[] contents = builder.contents;
        final int size = builder.size;
        ImmutableList list;
        // Three items are always added above, so size is 3 or 4 here and the EMPTY branch is not
        // reached from this method.
        if (size == 0) {
            list = RegularImmutableList.EMPTY;
        }
        else {
            list = new RegularImmutableList<Object>(contents, size);
        }
        return list;
    }
}
