/*
 * Shows the document list as a grid of cards inside a sectioned list adapter, building the grid
 * adapter on the first state change and reusing it afterwards. The constructor checks and stores
 * its collaborators. onStateChanged then assembles the card creators, the DocGridAdapter and its
 * range and child-view helpers, and wires them into the sectioned adapter, the empty-view adapter
 * and the scroll listener. It finally installs the sectioned adapter on the list. Position queries
 * convert between raw list rows and section item positions through that same sectioned adapter.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

import java.util.Set;

import javax.inject.Inject;

public final class DocGridListPresenter extends AbstractDocListViewDelegate {
    private DocGridAdapter.Args gridArgs;
    private SectionedAdapter sectionedAdapter;
    private DocListEmptyViewAdapter emptyViewAdapter;
    /**
     * Null until the first onStateChanged. After that it is kept, so later state changes rebind it
     * rather than rebuild it.
     */
    private DocGridAdapter gridAdapter;
    private Fragment fragment;
    /**
     * Always at least 1, because the constructor rejects zero or negative counts.
     */
    private int columnCount;
    /**
     * Config for the primary card creator, which always comes first.
     */
    private EntryConfigWrapper entryConfig;
    /**
     * Extra configs, each adding one more card creator. An empty set means the primary creator is
     * used alone.
     */
    private Set<EntryConfigWrapper> entryConfigs;
    private SectionIndexerProvider sectionIndexerProvider;

    /**
     * Builds a new DocGridSectionAdapter per call from a fixed fragment, cursor spec and config.
     * Fragment, spec and config must be non-null; the action listener may be null.
     */
    static final class EntryCardCreator implements CardCreator {
        private Fragment fragment;
        private DocListCursorSpec spec;
        private EntryConfigWrapper config;
        private ItemActionListener actions;

        EntryCardCreator(Fragment fragment, DocListCursorSpec docListCursorSpec, EntryConfigWrapper entryConfigWrapper, ItemActionListener itemActionListener) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            this.fragment = fragment;
            if (docListCursorSpec == null) {
                throw new NullPointerException();
            }
            this.spec = docListCursorSpec;
            if (entryConfigWrapper == null) {
                throw new NullPointerException();
            }
            this.config = entryConfigWrapper;
            this.actions = itemActionListener;
        }

        /**
         * The child-view and range providers come from the caller, while the pager and delegate
         * factories come from the wrapped AdapterParams.
         */
        @Override
        public final SectionAdapter create(ChildViewProvider childViewProvider, RangeProvider rangeProvider) {
            EntryConfigWrapper entryConfigWrapper = this.config;
            Fragment fragment = this.fragment;
            DocListCursorSpec docListCursorSpec = this.spec;
            ItemActionListener itemActionListener = this.actions;
            DocGridSectionAdapter.AdapterParams entryItemConfig = entryConfigWrapper.config;
            return new DocGridSectionAdapter(docListCursorSpec, entryItemConfig.pagerFactory, childViewProvider, rangeProvider, entryItemConfig.delegateFactory, fragment, CursorKeys.ACCESSOR_KEY, itemActionListener, DocListAdapter.CALLBACKS_HOLDER);
        }
    }

    /**
     * Only a positive column count is accepted: zero or less throws IllegalArgumentException after
     * the null checks and before any field is set. Grid args and fragment must be non-null; the
     * remaining values are stored as given.
     */
    public DocGridListPresenter(DocGridAdapter.Args aVar, FolderDropController folderDropController, EntryRepository entryRepository, FeatureChecker featureChecker, DocListView docListView, Fragment fragment, ListView listView, StickyHeaderView stickyHeaderView, View view, FeatureConfig featureConfig, int i, ViewAnimation.AnimationFactory animationFactory, SectionedAdapter sectionedAdapter, Set<EntryConfigWrapper> set, EntryConfigWrapper entryConfigWrapper, DocListEmptyViewAdapter docListEmptyViewAdapter, SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener, SectionIndexerProvider sectionIndexerProvider, TrashActionHandler actionsDelegate) {
        super(folderDropController, entryRepository, featureChecker, docListView, listView, stickyHeaderView, view, featureConfig, animationFactory, sortSelectionListener, actionsDelegate);
        boolean z = false;
        if (i > 0) {
            z = true;
        }
        if (z) {
            if (aVar == null) {
                throw new NullPointerException();
            }
            this.gridArgs = aVar;
            if (fragment == null) {
                throw new NullPointerException();
            }
            this.fragment = fragment;
            this.columnCount = i;
            this.sectionedAdapter = sectionedAdapter;
            this.entryConfig = entryConfigWrapper;
            this.entryConfigs = set;
            this.emptyViewAdapter = docListEmptyViewAdapter;
            this.sectionIndexerProvider = sectionIndexerProvider;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void onStateChanged(DocListCursorSpec docListCursorSpec) {
        CardCreator cardCreator;
        super.onStateChanged(docListCursorSpec);
        // The zero divider height is applied on every state change, not only the first.
        updateDividerHeight(0);
        if (this.gridAdapter == null) {
            // The plain ListView range and child providers are combined with the sectioned adapter
            // before being handed to DocGridAdapter.
            HeaderAwareRangeAdjuster headerAwareRangeAdjuster = new HeaderAwareRangeAdjuster(new ListViewRangeProvider(this.listView), this.sectionedAdapter);
            HeaderOffsetViewProvider headerOffsetViewProvider = new HeaderOffsetViewProvider(new ListViewChildProvider(this.listView), this.sectionedAdapter);
            // The docListView serves as the ItemActionListener for every card creator.
            EntryCardCreator entryCardCreator = new EntryCardCreator(this.fragment, docListCursorSpec, this.entryConfig, this.docListView);
            // With no extra configs the single creator is used directly. Otherwise the primary
            // creator comes first and one creator per extra config follows; for example, two extra
            // configs give a list of three, combined by CompositeSectionAdapter.Factory.
            if (this.entryConfigs.isEmpty()) {
                cardCreator = entryCardCreator;
            } else {
                ImmutableList.Builder builder = (ImmutableList.Builder) new ImmutableList.Builder<>().add(entryCardCreator);
                for (EntryConfigWrapper entryConfigWrapper : this.entryConfigs) {
                    builder.add(new EntryCardCreator(this.fragment, docListCursorSpec, entryConfigWrapper, this.docListView));
                }
                // The list is made from the builder's own array and size. Because the primary
                // creator is always added, size here is at least 1.
                builder.forceCopy = true;
                Object[] contents = builder.contents;
                int size = builder.size;
                ImmutableList cardCreators;
                if (size == 0) {
                    cardCreators = RegularImmutableList.EMPTY;
                } else {
                    cardCreators = new RegularImmutableList<>(contents, size);
                }
                cardCreator = new CompositeSectionAdapter.Factory(cardCreators, this.sectionIndexerProvider);
            }
            this.gridAdapter = new DocGridAdapter(this.gridArgs, docListCursorSpec, this.listView, this.columnCount, headerOffsetViewProvider, headerAwareRangeAdjuster, cardCreator);
            // Order matters: the grid adapter must exist before the sectioned adapter is
            // initialized with it and before the empty-view adapter takes it as its source.
            this.sectionedAdapter.initialize(this.docListView.folderThemeHeader, this.gridAdapter, this.docListView, this.docListView.filterHeaderAdapter);
            this.emptyViewAdapter.setSourceAdapter(this.gridAdapter);
            SingleItemListAdapter headerAdapter = this.docListView.headerAdapterHolder.adapter;
            boolean allowSelection = docListCursorSpec.allowSelection;
            // The header row is visible exactly when the spec allows selection. Observers are
            // notified only when that visibility actually changes.
            if (headerAdapter.visible != allowSelection) {
                headerAdapter.visible = allowSelection;
                headerAdapter.observable.notifyChanged();
            }
            this.sectionedAdapter.onStateChanged(docListCursorSpec);
            // Registered here; onRefresh removes it, so reuse of the adapter registers it again.
            this.docListView.scrollListener.addAdapter(this.sectionedAdapter);
        } else {
            // Reuse path: the grid adapter keeps the cursor spec and card creators it was built
            // with; only the empty-view source and the sectioned adapter see the new spec.
            this.emptyViewAdapter.setSourceAdapter(this.gridAdapter);
            this.sectionedAdapter.onStateChanged(docListCursorSpec);
            this.docListView.scrollListener.addAdapter(this.sectionedAdapter);
        }
        setupStickyHeader(docListCursorSpec, this.sectionedAdapter);
        bindActions(docListCursorSpec);
        // The list's adapter is unwrapped before comparing because ListView wraps it when headers
        // or footers exist. setAdapter runs only when the sectioned adapter is not already
        // installed.
        ListAdapter adapter = ((ListView) this.docListView.listView).getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (!((Object) this.sectionedAdapter).equals(adapter)) {
            this.listView.setAdapter(this.sectionedAdapter);
        }
        this.docListView.viewModeListener = new DocListView.NoOpViewModeListener();
    }

    /**
     * Undoes the scroll-listener registration made by onStateChanged; the grid adapter itself is
     * kept for the next onStateChanged.
     */
    @Override
    public final void onRefresh() {
        this.docListView.scrollListener.removeAdapter(this.sectionedAdapter);
    }

    /**
     * Maps the list's first visible row to a position within the sectioned data through the
     * sectioned adapter.
     */
    @Override
    public final int getFirstVisiblePosition() {
        return this.sectionedAdapter.getSectionItemPosition(this.listView.getFirstVisiblePosition());
    }

    /**
     * Passes the argument through getItemCountForSection to get a list row, then jumps there
     * without animation.
     */
    @Override
    public final void scrollToPosition(int i) {
        this.listView.setSelection(this.sectionedAdapter.getItemCountForSection(i));
    }

    @Override
    public final SectionedAdapter getSectionedAdapter() {
        return this.sectionedAdapter;
    }

    /**
     * Holds one non-null AdapterParams. Each wrapper in the injected set contributes an extra
     * EntryCardCreator in onStateChanged.
     */
    public static final class EntryConfigWrapper {
        public final DocGridSectionAdapter.AdapterParams config;

        public EntryConfigWrapper(DocGridSectionAdapter.AdapterParams entryItemConfig) {
            if (entryItemConfig == null) {
                throw new NullPointerException();
            }
            this.config = entryItemConfig;
        }
    }

    /**
     * Bundles the dependencies for a grid presenter. featureChecker, entryRepository, gridArgs and
     * entryConfig are null-checked; the rest are stored as given and may be null.
     */
    public static final class DocGridPresenterArgs {
        public final DocGridAdapter.Args gridArgs;
        public final EntryRepository<EntrySpec> entryRepository;
        public final FeatureChecker featureChecker;
        public final ViewAnimation.AnimationFactory animationFactory;
        public final SectionedAdapter sectionedAdapter;
        public final DocGridSectionAdapter.AdapterParams entryConfig;
        public final FolderDropController folderDropController;
        public final DocListEmptyViewAdapter emptyViewAdapter;
        public final SyncStateRecorder syncStateRecorder;
        public final SectionIndexerProvider sectionIndexerProvider;
        public final TrashActionHandler actionsDelegate;
        /**
         * Field-injected after construction, so it stays null until the members injector has run.
         */
        @Inject
        public Set<EntryConfigWrapper> entryConfigs;

        @Inject
        public DocGridPresenterArgs(FolderDropController folderDropController, SectionedAdapter sectionedAdapter, DocGridAdapter.Args args, EntryRepository<EntrySpec> entryRepository, FeatureChecker featureChecker, DocGridSectionAdapter.AdapterParams entryItemConfig, DocListEmptyViewAdapter emptyViewAdapter, SyncStateRecorder syncStateRecorder, SectionIndexerProvider sectionIndexerProvider, TrashActionHandler actionsDelegate) {
            this.sectionIndexerProvider = sectionIndexerProvider;
            if (featureChecker == null) {
                throw new NullPointerException();
            }
            this.featureChecker = featureChecker;
            if (entryRepository == null) {
                throw new NullPointerException();
            }
            this.entryRepository = entryRepository;
            if (args == null) {
                throw new NullPointerException();
            }
            this.gridArgs = args;
            this.folderDropController = folderDropController;
            this.emptyViewAdapter = emptyViewAdapter;
            this.syncStateRecorder = syncStateRecorder;
            this.actionsDelegate = actionsDelegate;
            // Not injected: every instance gets its own DefaultSortOptions.
            this.animationFactory = new DefaultSortOptions();
            this.sectionedAdapter = sectionedAdapter;
            if (entryItemConfig == null) {
                throw new NullPointerException();
            }
            this.entryConfig = entryItemConfig;
        }
    }
}
