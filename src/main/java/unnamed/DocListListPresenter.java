/*
 * Shows the doc list as a ListView with one card per row, built from the grid presenter's shared
 * collaborators. The first onStateChanged builds the row adapter with its card creators and
 * header-aware helpers, then wires it into the sectioned adapter and the empty-view adapter. Later
 * calls only point those at the existing row adapter and pass the new spec to the sectioned
 * adapter. The sectioned adapter is the shared hub: it becomes the ListView's adapter, is added to
 * the scroll listener on each state change and removed on refresh, and converts between list
 * positions and section positions for scroll queries.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

import java.util.Set;

import javax.inject.Inject;

/**
 * List presenter for the doc list: the same cards as the grid presenter, one to a row, under
 * the same group header rows. Its row adapter is made on the first state and reused on later
 * state changes.
 */
public final class DocListListPresenter extends AbstractDocListViewDelegate {
    private DocGridAdapter.Args rowArgs;
    private SectionedAdapter sectionedAdapter;
    private DocListEmptyViewAdapter emptyViewAdapter;
    private DocGridAdapter rowAdapter;
    private Fragment fragment;
    private DocGridListPresenter.EntryConfigWrapper entryConfig;
    /**
     * Extra entry configurations; each adds its own card creator after the main one, and null or
     * empty means the main creator is used alone.
     */
    private Set<DocGridListPresenter.EntryConfigWrapper> entryConfigs;
    private SectionIndexerProvider sectionIndexerProvider;

    /** The list presenter needs the same collaborators as the grid presenter. */
    public static final class Args {
        public final DocGridListPresenter.DocGridPresenterArgs shared;

        @Inject
        public Args(DocGridListPresenter.DocGridPresenterArgs shared) {
            if (shared == null) {
                throw new NullPointerException();
            }
            this.shared = shared;
        }
    }

    public DocListListPresenter(Args args, DocListView docListView, Fragment fragment, ListView listView, StickyHeaderView stickyHeaderView, View view, FeatureConfig featureConfig, SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener) {
        // Most constructor arguments come straight from the shared args, so this presenter and the
        // grid presenter are wired from the same set of objects.
        super(args.shared.folderDropController, args.shared.entryRepository, args.shared.featureChecker, docListView, listView, stickyHeaderView, view, featureConfig, args.shared.animationFactory, sortSelectionListener, args.shared.actionsDelegate);
        if (fragment == null) {
            throw new NullPointerException();
        }
        this.fragment = fragment;
        this.rowArgs = args.shared.gridArgs;
        this.sectionedAdapter = args.shared.sectionedAdapter;
        // The main config is wrapped so EntryCardCreator receives it in the same wrapper type as
        // the extra configs.
        this.entryConfig = new DocGridListPresenter.EntryConfigWrapper(args.shared.entryConfig);
        this.entryConfigs = args.shared.entryConfigs;
        this.emptyViewAdapter = args.shared.emptyViewAdapter;
        this.sectionIndexerProvider = args.shared.sectionIndexerProvider;
    }

    @Override
    public final void onStateChanged(DocListCursorSpec docListCursorSpec) {
        CardCreator cardCreator;
        super.onStateChanged(docListCursorSpec);
        // List rows use no divider either; the rows draw their own spacing.
        updateDividerHeight(0);
        // Runs once. The spec passed on this first call is the one built into the row adapter and
        // its card creators; later specs reach only the sectioned adapter and the sticky header
        // and actions below.
        if (this.rowAdapter == null) {
            HeaderAwareRangeAdjuster headerAwareRangeAdjuster = new HeaderAwareRangeAdjuster(new ListViewRangeProvider(this.listView), this.sectionedAdapter);
            HeaderOffsetViewProvider headerOffsetViewProvider = new HeaderOffsetViewProvider(new ListViewChildProvider(this.listView), this.sectionedAdapter);
            DocGridListPresenter.EntryCardCreator entryCardCreator = new DocGridListPresenter.EntryCardCreator(this.fragment, docListCursorSpec, this.entryConfig, this.docListView);
            // With two extra configs, the composite factory gets three creators: the main one
            // first, then the extras in the set's iteration order.
            if (this.entryConfigs == null || this.entryConfigs.isEmpty()) {
                cardCreator = entryCardCreator;
            } else {
                ImmutableList.Builder<CardCreator> builder = new ImmutableList.Builder<>();
                builder.add(entryCardCreator);
                for (DocGridListPresenter.EntryConfigWrapper entryConfigWrapper : this.entryConfigs) {
                    builder.add(new DocGridListPresenter.EntryCardCreator(this.fragment, docListCursorSpec, entryConfigWrapper, this.docListView));
                }
                cardCreator = new CompositeSectionAdapter.Factory(builder.build(), this.sectionIndexerProvider);
            }
            // One card to a row.
            this.rowAdapter = new DocGridAdapter(this.rowArgs.context, docListCursorSpec, this.listView, 1, headerOffsetViewProvider, headerAwareRangeAdjuster, cardCreator);
            this.sectionedAdapter.initialize(this.docListView.folderThemeHeader, this.rowAdapter, this.docListView, this.docListView.filterHeaderAdapter);
            this.emptyViewAdapter.setSourceAdapter(this.rowAdapter);
            SingleItemListAdapter headerAdapter = this.docListView.headerAdapterHolder.adapter;
            boolean allowSelection = docListCursorSpec.allowSelection;
            // Header visibility follows allowSelection, and observers are notified only when the
            // value actually changes.
            if (headerAdapter.visible != allowSelection) {
                headerAdapter.visible = allowSelection;
                headerAdapter.observable.notifyChanged();
            }
            this.sectionedAdapter.onStateChanged(docListCursorSpec);
            this.docListView.scrollListener.addAdapter(this.sectionedAdapter);
        } else {
            // Only the row adapter creation and the sectioned adapter's one-time setup are skipped
            // here; these three steps repeat on every state change.
            this.emptyViewAdapter.setSourceAdapter(this.rowAdapter);
            this.sectionedAdapter.onStateChanged(docListCursorSpec);
            // onRefresh undoes this scroll-listener registration.
            this.docListView.scrollListener.addAdapter(this.sectionedAdapter);
        }
        setupStickyHeader(docListCursorSpec, this.sectionedAdapter);
        bindActions(docListCursorSpec);
        // ListView wraps its adapter when header or footer views are present, so the wrapped
        // adapter is unwrapped before the comparison. setAdapter is called only when the adapter
        // differs, because setting it again would reset the list.
        ListAdapter adapter = this.listView.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (!((Object) this.sectionedAdapter).equals(adapter)) {
            this.listView.setAdapter(this.sectionedAdapter);
        }
        this.docListView.viewModeListener = new DocListView.NoOpViewModeListener();
    }

    @Override
    public final void onRefresh() {
        this.docListView.scrollListener.removeAdapter(this.sectionedAdapter);
    }

    @Override
    public final int getFirstVisiblePosition() {
        // The ListView's raw position includes header rows; the sectioned adapter translates it
        // into a position among the section items.
        return this.sectionedAdapter.getSectionItemPosition(this.listView.getFirstVisiblePosition());
    }

    @Override
    public final void scrollToPosition(int i) {
        // Maps the other way: the sectioned adapter turns the given index into the list position
        // passed to setSelection.
        this.listView.setSelection(this.sectionedAdapter.getItemCountForSection(i));
    }

    @Override
    public final SectionedAdapter getSectionedAdapter() {
        return this.sectionedAdapter;
    }
}
