/*
 * Shows an account's documents as a list or a grid inside a fast-scroll container, using one
 * presenter per arrangement category that is built on first use and chosen by the current
 * ArrangementMode. Callers give it an account with setAccount, then a DocListCursorSpec through
 * setState or updateState. updateState refreshes the header and empty-state adapters, restarts the
 * sync-more loading when the navigation path changes, restores the scroll position, and builds the
 * sticky header model on a background executor, with the result delivered on the main thread.
 * Scroll callbacks fan out through a ScrollCoordinator, push a delay rate limiter forward, and ask
 * for more entries once the end of the list is on screen. The account, the current spec
 * (filterState), pendingLoadState and the saved scroll positions in SelectionState are shared
 * across these methods.
 */
package com.google.android.apps.docs.doclist.view.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.empty.AdapterCountObserver;
import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.fastscroll.CustomListView;
import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.zerostatesearch.FilterChipView;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.android.libraries.docs.view.ElevationSkrim;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.AbstractDocListViewDelegate;
import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.AdapterRefresher;
import unnamed.ListenableFuture;
import unnamed.Futures;
import unnamed.CachedSearchTerm;
import unnamed.ClickHandler;
import unnamed.ColoredFastScroller;
import unnamed.CombinedFuture;
import unnamed.Lifecycle;
import unnamed.MainThreadUtils;
import unnamed.ComponentUtils;
import unnamed.LatencyTracker;
import unnamed.CompositeListener;
import unnamed.ContactPhotoLoader;
import unnamed.ContextUtils;
import unnamed.DelayRateLimiter;
import unnamed.DocGridListPresenter;
import unnamed.DocListAdapter;
import unnamed.DocListComponent;
import unnamed.DocListCursorSpec;
import unnamed.DocListEmptyViewAdapter;
import unnamed.DocListFilterProvider;
import unnamed.Checkable;
import unnamed.DocListListPresenter;
import unnamed.DocListViewController;
import unnamed.RenderEventReporter;
import unnamed.TeamDriveDialogManager;
import unnamed.DocumentOpenListener;
import unnamed.SearchSpacerAdapter;
import unnamed.EmptyStatePlaceholderAdapter;
import unnamed.EntriesFilter;
import unnamed.EntryFields;
import unnamed.FeatureConfig;
import unnamed.FilterChipUpdater;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.FragmentHolder;
import unnamed.ItemActionCallbacks;
import unnamed.ItemActionListener;
import unnamed.MemoryRecorder;
import unnamed.DocListController;
import unnamed.ScrollCoordinator;
import unnamed.SearchTerm;
import unnamed.GridRowIndex;
import unnamed.SortSelectionSheetPresenter;
import unnamed.SectionedAdapter;
import unnamed.SelectionState;
import unnamed.SingleItemListAdapter;
import unnamed.StartupTimingTracker;
import unnamed.StickyHeaderAdapterObserver;
import unnamed.StickyHeaderModel;
import unnamed.StickyHeaderModelBuildCallable;
import unnamed.StickyHeaderModelFactory;
import unnamed.SyncMoreManager;
import unnamed.SyncMoreStateListener;
import unnamed.TaskStatusListener;
import unnamed.TaskTracker;
import unnamed.TeamDriveHeaderController;
import unnamed.ViewAnimation;

/**
 * Also serves as its own fast-scroller overlay listener, as the item action listener that forwards
 * to entryClickListener, as the view mode querier handed to the empty view provider, and as the
 * controller that callers drive with state updates.
 */
public class DocListView extends FastScrollView implements ColoredFastScroller.ScrollListener, DocListViewModeQuerier, ItemActionListener, DocListViewController {
    /**
     * Read once in the constructor from the FlagStore, with 500 as the default, and clamped to at
     * least 0 to become scrollDelayMsec.
     */
    private static Flags.FlagReader<Integer> cloudSyncDelayMsec = Flags.intFlag("cloudSyncDelayMsecAfterDoclistScroll", 500).asReader();
    /**
     * onFinishInflate gives this object a DocListViewHolder wrapping this view as its
     * fragmentHolder.
     */
    @Inject
    public TeamDriveDialogManager eventBus2;
    @Inject
    public DocListController configStore;
    /**
     * updateState reads its contactPhotoLoaderSingleton, contactFetcher and backgroundExecutor to
     * build the sticky header model.
     */
    @Inject
    public StickyHeaderModelFactory contactPhotoLoaders;
    /**
     * Found in onFinishInflate. It gets the shared skrim, is registered with scrollListener, is
     * passed to both presenters, and its margin follows the list padding in setArrangementMode.
     */
    public StickyHeaderView stickyHeader;
    /**
     * Must be set through setAccount before updateState, which throws IllegalStateException while
     * it is null. Its accountId is also the one whose contact info the sticky header loads.
     */
    public AccountRef account;
    /**
     * The highlighter (in the constructor) and the sticky header (in onFinishInflate) are added to
     * it, and onScroll and onScrollStateChanged forward every callback through its listener.
     */
    public final ScrollCoordinator scrollListener;
    /**
     * Built in the constructor as a RateLimitedExecutorImpl that runs an AdapterRefresher for this
     * view on the main thread executor, given 10000L as its time argument.
     */
    public Lifecycle refreshExecutor;
    public long lastSelectionTime;
    public final ClickHandler scrollSession;
    /**
     * A three-value state that updateState advances. On an update, 1 moves to 2. Any other value
     * returns to 0, and a value of 2 first cancels pending work on selectionListener. It is
     * public, so other classes can set it.
     */
    public int pendingLoadState;
    /**
     * The spec currently shown. It is null after refreshViews, and while it is null reloadFilter
     * and onItemActionAt do nothing and toString prints an empty filter.
     */
    public DocListCursorSpec filterState;
    /**
     * Captured by the presenters when getArrangementAdapter first builds them, so it has to be set
     * before that first call.
     */
    private Fragment parentFragment;
    /**
     * May be null. Both item action callbacks drop the action in that case.
     */
    private ItemActionListener entryClickListener;
    /**
     * True once updateState has applied the positions stored in SelectionState. setArrangementMode
     * stores fresh positions and clears it, so the next updateState applies them again.
     */
    private boolean hasRestoredScroll;
    private int savedScrollPosition;
    /**
     * True between hideScroller and showScroller. While it is set, setArrangementMode makes no
     * accessibility announcement.
     */
    private boolean paused;
    private View headerSpacer;
    /**
     * A spacer of list_footer_height. updateState adds it as a non-selectable footer only when the
     * empty view adapter reports empty.
     */
    private View footerView;
    /**
     * Starts as DEFAULT. FILE_PICKER changes how setArrangementMode lays out the list margins.
     */
    private DocListViewModeQuerier.ViewMode viewMode;
    /**
     * Compared by reference in setSelectedEntrySpec, so an equal but distinct EntrySpec still
     * counts as a change.
     */
    private EntrySpec selectedEntry;
    /**
     * At least 0. A value of 0 means onScroll never pushes the rate limiter forward.
     */
    private long scrollDelayMsec;
    /**
     * Comes from the styled attribute or the provider's current mode. Its category picks the
     * presenter in getArrangementAdapter.
     */
    private ArrangementMode arrangementMode;
    /**
     * Empty until the first getArrangementAdapter call, which fills both the LIST and GRID entries
     * at once.
     */
    private Map<ArrangementMode.ArrangementCategory, AbstractDocListViewDelegate> adaptersByCategory;
    /**
     * The same SyncMoreStateListener is passed to every start or continue call on the sync-more
     * manager.
     */
    private SyncMoreManager.SyncMoreManagerCallback loadCallback;
    /**
     * Given to the sticky header model builder as its close listener. The builder rejects null.
     */
    private FilterChipView.DocListHolder docListHolder;
    /**
     * Starts as the display width in pixels from the constructor. It is read only when the grid
     * presenter is built.
     */
    private int gridViewWidth;
    /**
     * Lets onScroll act only when the first visible row changes, not on every pixel of scrolling.
     */
    private int lastFirstVisibleItem;
    private List<Object> pendingViews;
    /**
     * Added to the TaskTracker when the view is attached and removed when it is detached.
     */
    private TaskTracker.TaskListener accountListener;
    /**
     * Shared with the entry highlighter and the sticky header in onFinishInflate.
     */
    private ElevationSkrim elevationSkrim;
    /**
     * Assigned in onFinishInflate. Methods that touch it, including setParentFragment and
     * getArrangementAdapter, need inflation to have finished.
     */
    public CustomListView listView;
    /**
     * Starts as a no-op listener, so setViewMode can call it without a null check.
     * setViewModeListener rejects null.
     */
    public DocListViewModeQuerier.ViewModeListener viewModeListener = new NoOpViewModeListener();
    /** 1 while a folder navigation started by opening a folder is under way, 0 otherwise. */
    public int navigationType;
    /** SystemClock.elapsedRealtime() when the last folder navigation started. */
    public long navigationStartTime;
    /** Times folder navigations when latencies are reported; null when they are not. */
    public LatencyTracker latencyTracker;
    /**
     * Source of the scroll delay flag that the constructor reads.
     */
    @Inject
    public FlagStore preferences;
    /**
     * Holds selectedPosition and anchorPosition. clearState and setArrangementMode write them, and
     * updateState reads them back to restore the scroll position.
     */
    @Inject
    public Lazy<SelectionState> scrollStateStore;
    /**
     * Loads more entries for filterState. reloadFilter starts it, setState and updateState
     * continue it, and account changes, path changes, hideScroller, refreshViews and detaching
     * cancel it.
     */
    @Inject
    public Lazy<SyncMoreManager> filterLoader;
    /**
     * onScroll pushes its nextAllowedAt time forward after the first visible row changes.
     */
    @Inject
    public DelayRateLimiter scrollThrottle;
    /**
     * Fetched only when getArrangementAdapter builds the list presenter. The grid args below are
     * handled the same way.
     */
    @Inject
    public Lazy<DocListListPresenter.Args> listPresenterArgs;
    @Inject
    public Lazy<DocGridListPresenter.DocGridPresenterArgs> gridPresenterArgs;
    /**
     * Passed to both the list and the grid presenter.
     */
    @Inject
    public SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener;
    /** Runs a search with a changed term, as the search bar does (the filter chips use it). */
    @Inject
    public Lazy<unnamed.ActionBarView.ActionBarListener> searchHandler;
    @Inject
    public Lazy<DocumentOpenListener> documentOpenListener;
    /**
     * Supplies the default arrangement mode id when the layout attribute is absent.
     */
    @Inject
    public DocListFilterProvider analyticsLogger;
    @Inject
    public Lazy<GridRowIndex> sectionProvider;
    /**
     * updateState switches its showEmptyState on whenever the navigation path changes.
     */
    @Inject
    public Lazy<EmptyStatePlaceholderAdapter> emptyStateAdapter;
    /**
     * Holds the empty view provider and the adapter count observer. Its emptiness decides whether
     * updateState adds the footer spacer.
     */
    @Inject
    public Lazy<DocListEmptyViewAdapter> emptyViewProviderHolder;
    @Inject
    public StartupTimingTracker connectionMonitor;
    @Inject
    public Tracker tracker;
    /**
     * Registers accountListener while the view is attached to a window.
     */
    @Inject
    public Lazy<TaskTracker> accountManager;
    /**
     * Passed to both presenters when they are built.
     */
    @Inject
    public FeatureConfig itemSelector;
    @Inject
    public Lifecycle.Factory refreshExecutorFactory;
    /**
     * Updated before every draw and on every scroll, and reset at the end of each updateState.
     */
    @Inject
    public DocEntryHighlighter entryHighlighter;
    /**
     * updateState asks it to cancel pending work when pendingLoadState leaves 2 without being
     * advanced.
     */
    @Inject
    public MemoryRecorder selectionListener;
    @Inject
    public FolderThemeViewHeader folderThemeHeader;
    /**
     * The visibility of its adapter follows the spec's allowSelection flag in setState and
     * updateState.
     */
    @Inject
    public TeamDriveHeaderController headerAdapterHolder;
    /**
     * Its hasItem follows whether the navigation path is in search mode.
     */
    @Inject
    public SearchSpacerAdapter filterHeaderAdapter;

    /**
     * Sets the defaults, reads the arrangement mode and scroll delay from the injected objects,
     * records the display width, inflates the doclist layout into this view, and builds the
     * refresh executor and account listener.
     */
    public DocListView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.paused = false;
        this.viewMode = DocListViewModeQuerier.ViewMode.DEFAULT;
        this.selectedEntry = null;
        this.scrollListener = new ScrollCoordinator();
        this.adaptersByCategory = new EnumMap(ArrangementMode.ArrangementCategory.class);
        this.lastSelectionTime = -1L;
        this.scrollSession = new ClickHandler();
        this.pendingLoadState = 0;
        this.loadCallback = new SyncMoreStateListener(this);
        this.docListHolder = new FilterChipView.DocListHolder(this);
        this.gridViewWidth = -1;
        this.lastFirstVisibleItem = 0;
        this.arrangementMode = readArrangementMode(context, paramAttributeSet);
        // A negative flag value becomes 0, which turns off the rate limiter push in onScroll.
        this.scrollDelayMsec = Math.max(0, (cloudSyncDelayMsec.read(this.preferences)).intValue());
        // This view receives the fast scroller's overlay status callbacks.
        setOverlayStatusListener(this);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager localWindowManager;
        // An Activity supplies its own WindowManager. Any other context goes through the window
        // system service.
        if ((context instanceof Activity)) {
            localWindowManager = ((Activity) context).getWindowManager();
        } else {
            localWindowManager = (WindowManager) context.getSystemService("window");
        }
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        this.gridViewWidth = localDisplayMetrics.widthPixels;
        // Inflates the doclist layout with this view as its root, so the layout's children become
        // children of this view.
        inflate(context, R.layout.doclist_view, this);
        this.refreshExecutor = new RateLimitedExecutorImpl(new AdapterRefresher(this), 10000L, MainThreadUtils.mainExecutor, "DocListRefreshExecutor");
        this.accountListener = new TaskStatusListener(this);
        DocEntryHighlighter localDocEntryHighlighter = this.entryHighlighter;
        // Registered here so that every scroll forwarded through scrollListener reaches the
        // highlighter.
        this.scrollListener.addScrollListener(localDocEntryHighlighter);
        this.pendingViews = new ArrayList();
    }

    /**
     * Reads the integer arrangementMode attribute, falling back to the id of the provider's
     * current mode, and maps it with ArrangementMode.fromId. The finally block recycles the
     * TypedArray even if the lookup throws.
     */
    private final ArrangementMode readArrangementMode(Context paramContext, AttributeSet paramAttributeSet) {
        TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, R.styleable.DocListView, 0, 0);
        int defaultModeId = analyticsLogger.getArrangementMode().modeId;
        try {
            int attrModeId = localTypedArray.getInteger(R.styleable.DocListView_arrangementMode, defaultModeId);

            return ArrangementMode.fromId(attrModeId);
        } finally {
            localTypedArray.recycle();
        }
    }

    @Override
    protected final void inject() {
        ComponentUtils.getComponent(DocListComponent.class, ContextUtils.getSafeContext(getContext())).inject(this);
    }

    /**
     * On Lollipop and later, uses the list's own fling. Older releases fall back to a one-second
     * smooth scroll of ten times the velocity (a velocity of 300 scrolls 3000 pixels), and a zero
     * velocity issues a zero-distance smooth scroll.
     */
    public final void flingTo(int flingVelocity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.listView.fling(flingVelocity);
        } else if (flingVelocity != 0) {
            this.listView.smoothScrollBy(flingVelocity * 10, 1000);
        } else {
            this.listView.smoothScrollBy(0, 0);
        }
    }

    @Override
    public final void onItemActionAt(View paramView, int itemPosition, EntryFields paramEntryFields, ItemActionCallbacks paramItemActionCallbacks) {
        if ((this.entryClickListener != null) && (this.filterState != null)) {
            this.savedScrollPosition = itemPosition;
            this.filterState.navigationPath.savedState = this.listView.onSaveInstanceState();
            this.entryClickListener.onItemActionAt(paramView, itemPosition, paramEntryFields, paramItemActionCallbacks);
        }
    }

    @Override
    public final void onItemAction(View paramView, EntryFields paramEntryFields, ItemActionCallbacks paramItemActionCallbacks) {
        if (this.entryClickListener != null) {
            this.entryClickListener.onItemAction(paramView, paramEntryFields, paramItemActionCallbacks);
        }
    }

    @Override
    public final void setState(DocListCursorSpec paramDocListCursorSpec) {
        AbstractDocListViewDelegate localAbstractDocListViewDelegate = getArrangementAdapter();
        CompositeListener localCompositeListener = paramDocListCursorSpec.compositeListener;
        ((DocListAdapter) localAbstractDocListViewDelegate.getSectionedAdapter()).setSelectionListener(localCompositeListener);
        this.filterState = paramDocListCursorSpec;
        SearchSpacerAdapter localEmptyListAdapter2 = this.filterHeaderAdapter;
        boolean searchMode = paramDocListCursorSpec.navigationPath.mode.isSearchMode;
        // Notifies observers only on a real change, so an unchanged spec causes no rebind.
        // updateState follows the same pattern.
        if (localEmptyListAdapter2.hasItem != searchMode) {
            localEmptyListAdapter2.hasItem = searchMode;
            localEmptyListAdapter2.observable.notifyChanged();
        }
        TeamDriveHeaderController localTeamDriveHeaderController = this.headerAdapterHolder;
        boolean selectionAllowed = paramDocListCursorSpec.allowSelection;
        SingleItemListAdapter localSingleItemListAdapter = localTeamDriveHeaderController.adapter;
        if (localSingleItemListAdapter.visible != selectionAllowed) {
            localSingleItemListAdapter.visible = selectionAllowed;
            localSingleItemListAdapter.observable.notifyChanged();
        }
        updateBounds();
        this.filterLoader.get().continueSyncMore(this.filterState, this.loadCallback);
    }

    @Override
    public final void setTitle(CharSequence paramCharSequence) {
        AccessibilityUtils.announceText(getContext(), (View) getParent(), paramCharSequence);
    }

    @Override
    public final void showScroller() {
        this.paused = false;
        super.showScroller();
    }

    @Override
    public final void updateState(DocListCursorSpec paramDocListCursorSpec) {
        if (paramDocListCursorSpec == null) {
            throw new NullPointerException();
        }
        boolean bool;
        if (this.account != null) {
            bool = true;
        } else {
            bool = false;
        }
        if (!bool) {
            throw new IllegalStateException();
        }
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = "DocListView";
        NavigationPathElement localNavigationPathElement = paramDocListCursorSpec.navigationPath;
        if ((this.parentFragment instanceof Checkable)) {
            CriterionSet localCriterionSet = localNavigationPathElement.criterionSet;
        }
        int pathChanged;
        // pathChanged is 1 when the navigation path changed or there was no previous state. Only then is the
        // empty view reset and sync restarted.
        if ((this.filterState != null) && (localNavigationPathElement.equals(this.filterState.navigationPath))) {
            pathChanged = 0;
        } else {
            pathChanged = 1;
        }
        this.filterState = paramDocListCursorSpec;
        // Example: a value of 1 set before this update becomes 2. On the next update, 2 cancels
        // the recorder's pending work and drops to 0.
        if (this.pendingLoadState == 1) {
            this.pendingLoadState = 2;
        } else {
            if ((this.pendingLoadState == 2) && (this.selectionListener != null)) {
                this.selectionListener.cancelPending();
            }
            this.pendingLoadState = 0;
        }
        // The presenter for the current mode. Getting it here builds both presenters if this is
        // the first call.
        AbstractDocListViewDelegate localAbstractDocListViewDelegate = getArrangementAdapter();
        localAbstractDocListViewDelegate.onStateChanged(paramDocListCursorSpec);
        SearchSpacerAdapter localEmptyListAdapter2 = this.filterHeaderAdapter;
        boolean searchMode = paramDocListCursorSpec.navigationPath.mode.isSearchMode;
        if (localEmptyListAdapter2.hasItem != searchMode) {
            localEmptyListAdapter2.hasItem = searchMode;
            localEmptyListAdapter2.observable.notifyChanged();
        }
        TeamDriveHeaderController localTeamDriveHeaderController = this.headerAdapterHolder;
        boolean selectionAllowed = paramDocListCursorSpec.allowSelection;
        SingleItemListAdapter localSingleItemListAdapter1 = localTeamDriveHeaderController.adapter;
        if (localSingleItemListAdapter1.visible != selectionAllowed) {
            localSingleItemListAdapter1.visible = selectionAllowed;
            localSingleItemListAdapter1.observable.notifyChanged();
        }
        // Runs only for a new path or the first spec. It points the empty view at the new
        // criteria, clears its sync state, shows the empty-state placeholder and restarts loading,
        // cancelling before continuing so the old path's load does not carry on.
        if (pathChanged != 0) {
            DocListEmptyViewAdapter localDocListEmptyViewAdapter1 = this.emptyViewProviderHolder.get();
            CriterionSet localCriterionSet = localNavigationPathElement.criterionSet;
            DocListEmptyViewProvider localDocListEmptyViewProvider1 = localDocListEmptyViewAdapter1.emptyViewProvider;
            // A path without a criterion set fails here with NullPointerException.
            if (localCriterionSet == null) {
                throw new NullPointerException();
            }
            localDocListEmptyViewProvider1.criterionSet = localCriterionSet;
            localDocListEmptyViewProvider1.syncMoreState = null;
            EmptyStatePlaceholderAdapter localEmptyStatePlaceholderAdapter = this.emptyStateAdapter.get();
            if (!localEmptyStatePlaceholderAdapter.showEmptyState) {
                localEmptyStatePlaceholderAdapter.showEmptyState = true;
                localEmptyStatePlaceholderAdapter.notifyDataSetChanged();
            }
            this.filterLoader.get().cancel();
            this.filterLoader.get().continueSyncMore(paramDocListCursorSpec, this.loadCallback);
        }
        DocListEmptyViewAdapter localDocListEmptyViewAdapter2 = this.emptyViewProviderHolder.get();
        // The empty view always gets the resolved filter, and its syncFinished flag is set from
        // whether the adapter count observer reports ZERO. It then updates its status.
        EntriesFilter localEntriesFilter = DocListCursorSpec.resolveFilter(localNavigationPathElement, paramDocListCursorSpec.entryFilters);
        DocListEmptyViewProvider localDocListEmptyViewProvider2 = localDocListEmptyViewAdapter2.emptyViewProvider;
        boolean countIsZero = localDocListEmptyViewAdapter2.countObserver.state.equals(AdapterCountObserver.CountState.ZERO);
        if (localEntriesFilter == null) {
            throw new NullPointerException();
        }
        localDocListEmptyViewProvider2.categoryProvider = localEntriesFilter;
        localDocListEmptyViewProvider2.syncFinished = countIsZero;
        localDocListEmptyViewProvider2.updateStatus();
        Parcelable localParcelable = localNavigationPathElement.savedState;
        // The stored positions are applied when none have been applied yet or when the path is
        // unchanged, and only for adapters with section headers. For a new path after a restore
        // has already happened, the list state saved in the path by onItemActionAt is used
        // instead, if there is one.
        if ((!this.hasRestoredScroll) || (pathChanged == 0)) {
            this.savedScrollPosition = this.scrollStateStore.get().selectedPosition;
            if (localAbstractDocListViewDelegate.getSectionedAdapter().hasSectionHeaders()) {
                int j = this.scrollStateStore.get().anchorPosition;
                // A negative anchor means no item was checked when the positions were saved, so
                // nothing is checked now.
                if (j >= 0) {
                    localAbstractDocListViewDelegate.listView.setItemChecked(j, true);
                }
                localAbstractDocListViewDelegate.scrollToPosition(this.savedScrollPosition);
                // At the top of the list, the first row is placed below the fast scroller's gap
                // instead of flush with the top edge.
                if (this.savedScrollPosition == 0) {
                    ((ListView) this.listView).setSelectionFromTop(this.savedScrollPosition, getResources().getDimensionPixelSize(R.dimen.colored_fastscroller_gap));
                }
            }
            this.hasRestoredScroll = true;
        } else if (localParcelable != null) {
            this.listView.onRestoreInstanceState(localParcelable);
        }
        // Sets the fast scroller's section label to 24 sp.
        setTextSize(24);
        updateBounds();
        // Removing the footer before possibly adding it again keeps at most one copy, so repeated
        // updates do not stack spacers.
        this.listView.removeFooterView(this.footerView);
        if (this.emptyViewProviderHolder.get().isEmpty()) {
            this.listView.addFooterView(this.footerView, null, false);
        }
        StickyHeaderModelFactory localStickyHeaderModelFactory = this.contactPhotoLoaders;
        AccountRef localAccountRef = this.account;
        FilterChipView.DocListHolder localDocListHolder = this.docListHolder;
        // When there is no cached search term, the model is built with a null search term.
        CachedSearchTerm localCachedSearchTerm = localNavigationPathElement.criterionSet.getSearchTerm();
        StickyHeaderModel.Builder localBuilder = new StickyHeaderModel.Builder((byte) 0);
        if (localDocListHolder == null) {
            throw new NullPointerException("Null closeListener");
        }
        localBuilder.closeListener = localDocListHolder;
        SearchTerm localSearchTerm;
        if (localCachedSearchTerm != null) {
            localSearchTerm = localCachedSearchTerm.term;
        } else {
            localSearchTerm = null;
        }
        localBuilder.searchTerm = localSearchTerm;
        ContactPhotoLoader localContactPhotoLoader1 = localStickyHeaderModelFactory.contactPhotoLoaderSingleton;
        if (localContactPhotoLoader1 == null) {
            throw new NullPointerException("Null contactPhotoLoaderSingleton");
        }
        localBuilder.contactPhotoLoaderSingleton = localContactPhotoLoader1;
        AccountId localAccountId1 = localAccountRef.accountId;
        // Loads the contact info for the account's own name with USER scope. The account is
        // non-null here because of the check at the top of this method.
        ListenableFuture localAsyncResult = localStickyHeaderModelFactory.contactFetcher.loadContactInfo(localAccountId1, localAccountId1.name, AclType.Scope.USER);
        Futures.Combiner localCombiner = Futures.whenAllSucceed(new ListenableFuture[]{localAsyncResult});
        StickyHeaderModelBuildCallable localStickyHeaderModelBuildCallable = new StickyHeaderModelBuildCallable(localBuilder, localAsyncResult);
        Executor localExecutor = localStickyHeaderModelFactory.backgroundExecutor;
        // The model is built on the factory's background executor once the contact lookup
        // succeeds. FilterChipUpdater receives the result on the main thread executor.
        Futures.addCallback(new CombinedFuture(localCombiner.futures, localCombiner.allMustSucceed, localExecutor, localStickyHeaderModelBuildCallable), new FilterChipUpdater(this), MainThreadUtils.mainExecutor);
        this.entryHighlighter.reset();
    }

    @Override
    public final void hideScroller() {
        this.filterLoader.get().cancel();
        this.paused = true;
        super.hideScroller();
    }

    @Override
    public boolean canScrollVertically(int paramInt) {
        return this.listView.canScrollVertically(paramInt);
    }

    @Override
    public final DocListViewModeQuerier.ViewMode getViewMode() {
        return this.viewMode;
    }

    @Override
    protected void dispatchDraw(Canvas paramCanvas) {
        this.entryHighlighter.updateHighlight();
        AbstractDocListViewDelegate localAbstractDocListViewDelegate = getArrangementAdapter();
        if (localAbstractDocListViewDelegate.needsRefresh) {
            ArrayList localArrayList = new ArrayList();
            SectionedAdapter localDocListAdapter = localAbstractDocListViewDelegate.getSectionedAdapter();
            DocListAdapter.ItemListHolder localItemListHolder = new DocListAdapter.ItemListHolder(localArrayList);
            // Collects the views the adapter has bound into the list, using 1 as the bind
            // argument.
            localDocListAdapter.bindItems(localItemListHolder, 1);
            int itemCount = localArrayList.size();
            if (itemCount > 0) {
                // The stagger per item is 200 ms divided by the item count, capped at 20 ms, using
                // integer division. For example, 4 items give 50, capped to 20, and 25 items give
                // 8. Over 200 items give 0.
                long evenDelay = 200 / itemCount;
                long staggerDelay = Math.min(20, evenDelay);
                ViewAnimation.AnimationFactory localViewAnimationFactory = localAbstractDocListViewDelegate.viewModeListener;
                ViewAnimation localViewAnimation = localViewAnimationFactory.create(localViewAnimationFactory.duration, staggerDelay);
                Iterator localIterator = localArrayList.iterator();
                while (localIterator.hasNext()) {
                    View localView = (View) localIterator.next();
                    localViewAnimation.apply(localView);
                }
                localViewAnimation.start();
            }
            localAbstractDocListViewDelegate.needsRefresh = false;
        }
        super.dispatchDraw(paramCanvas);
    }

    @Override
    public final EntrySpec getEntrySpec() {
        return this.selectedEntry;
    }

    @Override
    public final boolean hasAccount() {
        if (this.account != null) {
            return true;
        }
        return false;
    }

    /**
     * Forgets what the list shows: stops loading more entries, drops the loaded filter and clears
     * the entry highlight, as when its view mode is left.
     */
    public final void reset() {
        refreshViews();
        entryHighlighter.reset();
    }

    @Override
    public final void clearState() {
        int firstVisible = getArrangementAdapter().getFirstVisiblePosition();
        SelectionState localSelectionState = this.scrollStateStore.get();
        localSelectionState.selectedPosition = firstVisible;
        localSelectionState.anchorPosition = getArrangementAdapter().listView.getCheckedItemPosition();
    }

    @Override
    public final void refreshViews() {
        this.filterLoader.get().cancel();
        this.filterState = null;
    }

    @Override
    public final DocListCursorSpec getState() {
        return this.filterState;
    }

    @Override
    public final FolderThemeViewHeader getFolderThemeHeader() {
        return this.folderThemeHeader;
    }

    public final AbstractDocListViewDelegate getArrangementAdapter() {
        // Builds both presenters on the first call from the fields as they are at that moment.
        // Later changes to parentFragment, listView, stickyHeader, headerSpacer or gridViewWidth
        // do not reach presenters that already exist.
        if (this.adaptersByCategory.isEmpty()) {
            Map localMap1 = this.adaptersByCategory;
            ArrangementMode.ArrangementCategory localArrangementCategory1 = ArrangementMode.ArrangementCategory.LIST;
            DocListListPresenter.Args localDocListListPresenterArgs = listPresenterArgs.get();
            Fragment localFragment1 = this.parentFragment;
            CustomListView localCustomListView1 = this.listView;
            FeatureConfig localFeatureConfig = this.itemSelector;
            StickyHeaderView localStickyHeaderView1 = this.stickyHeader;
            View localView1 = this.headerSpacer;
            DocListListPresenter localDocListListPresenter1 = new DocListListPresenter(localDocListListPresenterArgs, this, localFragment1, localCustomListView1, localStickyHeaderView1, localView1, localFeatureConfig, this.sortSelectionListener);
            localMap1.put(localArrangementCategory1, localDocListListPresenter1);

            Map localMap2 = this.adaptersByCategory;
            ArrangementMode.ArrangementCategory localArrangementCategory2 = ArrangementMode.ArrangementCategory.GRID;
            DocGridListPresenter.DocGridPresenterArgs localDocGridPresenterArgs = gridPresenterArgs.get();
            Fragment localFragment2 = this.parentFragment;
            CustomListView localCustomListView2 = this.listView;
            StickyHeaderView localStickyHeaderView2 = this.stickyHeader;
            View localView2 = this.headerSpacer;
            FeatureConfig localFeatureConfig1 = this.itemSelector;
            int i = this.gridViewWidth;
            DocGridListPresenter.EntryConfigWrapper localEntryConfigWrapper = new DocGridListPresenter.EntryConfigWrapper(localDocGridPresenterArgs.entryConfig);
            DocGridListPresenter localDocGridListPresenter1 = new DocGridListPresenter(localDocGridPresenterArgs.gridArgs, localDocGridPresenterArgs.folderDropController, localDocGridPresenterArgs.entryRepository, localDocGridPresenterArgs.featureChecker, this, localFragment2, localCustomListView2, localStickyHeaderView2, localView2, localFeatureConfig1, i, localDocGridPresenterArgs.animationFactory, localDocGridPresenterArgs.sectionedAdapter, localDocGridPresenterArgs.entryConfigs, localEntryConfigWrapper, localDocGridPresenterArgs.emptyViewAdapter, this.sortSelectionListener, localDocGridPresenterArgs.sectionIndexerProvider, localDocGridPresenterArgs.actionsDelegate);
            localMap2.put(localArrangementCategory2, localDocGridListPresenter1);
        }
        AbstractDocListViewDelegate localAbstractDocListViewDelegate = this.adaptersByCategory.get(this.arrangementMode.category);
        // Throws NullPointerException if the mode's category has no entry in the map.
        if (localAbstractDocListViewDelegate == null) {
            throw new NullPointerException();
        }
        return localAbstractDocListViewDelegate;
    }

    /**
     * The list shows new content: the fast scroller starts over (thumb at the top, no label).
     */
    private void updateBounds() {
        if (this.fastScroller != null) {
            this.fastScroller.reset();
        }
    }

    /**
     * Sets the size, in sp, of the section label that the fast scroller draws.
     */
    private void setTextSize(int sizeSp) {
        if (this.fastScroller != null) {
            this.fastScroller.paint.setTextSize(android.util.TypedValue.applyDimension(
                    android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        }
    }

    /**
     * Starts a fresh sync-more run for the current spec, instead of continuing one, and does
     * nothing when there is no spec.
     */
    public final void reloadFilter() {
        if (this.filterState != null) {
            this.filterLoader.get().start(this.filterState, this.loadCallback);
        }
    }

    /**
     * When offline availability is off, everything counts as available. Otherwise, an active
     * network in the CONNECTED state gives ALL_AVAILABLE, and no active network or any other state
     * gives OFFLINE_CONTENT_AVAILABLE.
     */
    public final AvailabilityPolicy getAvailabilityPolicy() {
        if (!this.featureChecker.isEnabled(CommonFeature.OFFLINE_AVAILABILITY)) {
            return AvailabilityPolicy.ALL_AVAILABLE;
        }
        ConnectivityManager localConnectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");

        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        AvailabilityPolicy localAvailabilityPolicy;
        if ((localNetworkInfo != null) && (NetworkInfo.State.CONNECTED.equals(localNetworkInfo.getState()))) {
            localAvailabilityPolicy = AvailabilityPolicy.ALL_AVAILABLE;
        } else {
            localAvailabilityPolicy = AvailabilityPolicy.OFFLINE_CONTENT_AVAILABLE;
        }
        return localAvailabilityPolicy;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.accountManager.get().addListener(this.accountListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.accountManager.get().removeListener(this.accountListener);
        this.filterLoader.get().cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looks up the list child by a fixed id.
        this.listView = ((CustomListView) findViewById(16908298));
        // RenderEventReporter receives the list's first draw.
        this.listView.setOnFirstDrawCallback(new RenderEventReporter(this));
        this.stickyHeader = ((StickyHeaderView) findViewById(R.id.sticky_header));
        this.headerSpacer = findViewById(R.id.sticky_header_spacer);
        ((ListView) this.listView).setItemsCanFocus(true);
        ((ListView) this.listView).setChoiceMode(0);
        this.listView.setFocusable(false);
        this.listView.setAccessibilityContentDelegate(new CustomListView.AccessibilityContentDelegate(this));
        // The empty view provider asks this view for the current view mode.
        DocListEmptyViewProvider localDocListEmptyViewProvider = this.emptyViewProviderHolder.get().emptyViewProvider;
        if (this == null) {
            throw new NullPointerException();
        }
        localDocListEmptyViewProvider.viewModeQuerier = this;
        this.emptyViewProviderHolder.get().registerDataSetObserver(new StickyHeaderAdapterObserver(this));
        Resources localResources = getContext().getResources();
        // A zero-height, selectable footer that stays in the list permanently. The non-selectable
        // footerView below is separate and is only added when the list is empty.
        View localView = new View(getContext());
        localView.setLayoutParams(new AbsListView.LayoutParams(-1, 0));
        this.listView.addFooterView(localView, null, true);
        int footerHeight = localResources.getDimensionPixelSize(R.dimen.list_footer_height);

        this.footerView = new View(getContext());
        AbsListView.LayoutParams localLayoutParams = new AbsListView.LayoutParams(-1, footerHeight);
        this.footerView.setLayoutParams(localLayoutParams);
        // Divider drawing is off for footers, so no divider appears above the spacers.
        this.listView.setFooterDividersEnabled(false);
        this.elevationSkrim = ((ElevationSkrim) findViewById(R.id.elevation_skrim));
        this.elevationSkrim.setColor(R.color.doclist_background);
        this.entryHighlighter.skrimController = this.elevationSkrim;
        this.stickyHeader.setSkrim(this.elevationSkrim);
        this.scrollListener.addScrollListener(this.stickyHeader);
        TeamDriveDialogManager localDocListViewHolderFactory = this.eventBus2;
        localDocListViewHolderFactory.fragmentHolder = (new TeamDriveDialogManager.DocListViewHolder(this));
        TeamDriveHeaderController localTeamDriveHeaderController = this.headerAdapterHolder;
        localTeamDriveHeaderController.container = (new TeamDriveHeaderController.DocListViewContainer(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == -2147483648) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(paramAbsListView, firstVisibleItem, visibleItemCount, totalItemCount);
        this.scrollListener.listener.onScroll(paramAbsListView, firstVisibleItem, visibleItemCount, totalItemCount);
        if (firstVisibleItem != this.lastFirstVisibleItem) {
            this.lastFirstVisibleItem = firstVisibleItem;
            DelayRateLimiter localDelayRateLimiter1 = this.scrollThrottle;
            long delayMsec = this.scrollDelayMsec;
            boolean bool1;
            if (delayMsec >= 0L) {
                bool1 = true;
            } else {
                bool1 = false;
            }
            if (!bool1) {
                throw new IllegalArgumentException();
            }
            // The delay is capped at 30000 ms and added to the limiter clock. For example, a 500
            // ms delay at clock 10000 gives 10500. A sum that overflows to a negative number
            // throws IllegalStateException.
            if (delayMsec != 0L) {
                DelayRateLimiter localDelayRateLimiter2 = localDelayRateLimiter1;
                long cappedDelay = Math.min(30000L, delayMsec);
                long nowMs = localDelayRateLimiter1.clock.read();
                long nextAllowed = cappedDelay + nowMs;
                if (nextAllowed < 0L) {
                    bool1 = false;
                } else {
                    bool1 = true;
                }
                if (!bool1) {
                    throw new IllegalStateException();
                }
                // Push the next allowed time forward without ever moving it back.
                long allowedAt;
                // A compare-and-set loop that only raises nextAllowedAt. If another push has
                // already set 12000, a new value of 10500 leaves it alone.
                do {
                    allowedAt = localDelayRateLimiter2.nextAllowedAt.get();
                } while (allowedAt < nextAllowed && !localDelayRateLimiter2.nextAllowedAt.compareAndSet(allowedAt, nextAllowed));
            }
        }
        // Example: first row 40, 10 visible, 50 total gives 50 >= 50, so more entries are
        // requested. An empty list (0 + 0 >= 0) also asks.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            reloadFilter();
        }
        this.entryHighlighter.updateHighlight();
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState) {
        super.onScrollStateChanged(paramAbsListView, scrollState);
        this.scrollListener.listener.onScrollStateChanged(paramAbsListView, scrollState);
        if (scrollState == 1) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public void setAccount(AccountRef paramAccountRef) {
        if (paramAccountRef == null) {
            throw new NullPointerException();
        }
        if ((this.account != null) && (!this.account.equals(paramAccountRef))) {
            this.filterLoader.get().cancel();
        }
        this.account = paramAccountRef;
    }

    @Override
    public void setArrangementMode(ArrangementMode paramArrangementMode) {
        int i = 1;
        if (paramArrangementMode == null) {
            throw new NullPointerException();
        }
        if (this.viewMode.equals(DocListViewModeQuerier.ViewMode.FILE_PICKER)) {
            Resources localResources = getResources();
            int j;
            // Uses the low four bits of screenLayout. A value above 3, or a value of at most 3
            // with a smallest width of at least 600 dp, keeps i at 1 and leaves the margins as
            // they are. Any other screen gets zero margins.
            if ((0xF & localResources.getConfiguration().screenLayout) > 3) {
                j = i;
            } else {
                j = 0;
            }
            if (j == 0) {
                Configuration localConfiguration = localResources.getConfiguration();
                int k;
                if ((0xF & localConfiguration.screenLayout) <= 3 && localConfiguration.smallestScreenWidthDp >= 600) {
                    k = i;
                } else {
                    k = 0;
                }
                if (k == 0) {
                    i = 0;
                }
            }
            if (i == 0) {
                ((ViewGroup.MarginLayoutParams) ((ListView) this.listView).getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } else {
            Context localContext = getContext();
            int j;
            // In LIST mode, each side is padded by a percentage of the display width. For example,
            // 1080 pixels at 10 percent gives 108 pixels per side. Other modes get no padding.
            if (ArrangementMode.LIST.equals(paramArrangementMode)) {
                int k = getResources().getInteger(R.integer.doclist_width_percent);
                DisplayMetrics localDisplayMetrics = new DisplayMetrics();
                WindowManager localWindowManager;
                if ((localContext instanceof Activity)) {
                    localWindowManager = ((Activity) localContext).getWindowManager();
                } else {
                    localWindowManager = (WindowManager) localContext.getSystemService("window");
                }
                localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
                j = (int) (localDisplayMetrics.widthPixels * (k / 100.0D));
            } else {
                j = 0;
            }
            this.listView.setPadding(j, 0, j, 0);
            // Clipping is turned off on the list and on this view so that rows and their effects
            // can draw into the padding. The sticky header gets the same margin.
            this.listView.setClipToPadding(false);
            this.listView.setClipChildren(false);
            setClipChildren(false);
            this.stickyHeader.setDocListMargin(j);
        }
        if (!this.arrangementMode.equals(paramArrangementMode)) {
            // Fetched before arrangementMode changes, so this is the outgoing presenter that saves
            // and refreshes.
            AbstractDocListViewDelegate localAbstractDocListViewDelegate = getArrangementAdapter();
            String str = String.valueOf(paramArrangementMode);
            new StringBuilder(18 + String.valueOf(str).length()).append("Arrangement mode: ").append(str);
            // Stores the current positions and clears hasRestoredScroll, so the next updateState
            // applies them to the newly selected presenter.
            if (this.hasRestoredScroll) {
                int k = getArrangementAdapter().getFirstVisiblePosition();
                this.scrollStateStore.get().selectedPosition = k;
                this.scrollStateStore.get().anchorPosition = getArrangementAdapter().listView.getCheckedItemPosition();
                this.hasRestoredScroll = false;
            }
            DocListAdapter localDocListAdapter = (DocListAdapter) localAbstractDocListViewDelegate.getSectionedAdapter();
            if (localDocListAdapter != null) {
                localDocListAdapter.saveScrollPosition();
            }
            localAbstractDocListViewDelegate.onRefresh();
            AvailabilityPolicy localAvailabilityPolicy = getAvailabilityPolicy();
            localAbstractDocListViewDelegate.getSectionedAdapter().setAvailabilityPolicy(localAvailabilityPolicy);
            Iterator localIterator = this.pendingViews.iterator();
            while (localIterator.hasNext()) {
                Object localObject2 = localIterator.next();
            }
            this.arrangementMode = paramArrangementMode;
            // Makes no announcement while paused or when the mode has a negative title resource
            // id.
            if ((!this.paused) && (paramArrangementMode.titleResId >= 0)) {
                announceForAccessibility(getContext().getString(paramArrangementMode.titleResId));
            }
        }
    }

    @Override
    public void setBackgroundResource(int paramInt) {
        super.setBackgroundResource(paramInt);
    }

    /**
     * Accepts only positive widths. Because it is read only when the grid presenter is built, a
     * call made after the first getArrangementAdapter has no effect on the grid.
     */
    public void setGridViewWidth(int gridWidth) {
        boolean bool = true;
        if (gridWidth > 0) {
            bool = true;
        } else
            bool = false;
        if (!bool) {
            throw new IllegalArgumentException();
        }
        this.gridViewWidth = gridWidth;
    }

    /**
     * A null entry clears the highlight. Any other entry becomes the highlighter's target, and its
     * highlightPosted flag is reset.
     */
    public void setHighlight(EntrySpec paramEntrySpec) {
        DocEntryHighlighter localDocEntryHighlighter = this.entryHighlighter;
        if (paramEntrySpec == null) {
            localDocEntryHighlighter.reset();
        } else {
            localDocEntryHighlighter.entrySpec = paramEntrySpec;
            localDocEntryHighlighter.highlightPosted = false;
        }
    }

    /**
     * Passing null stops item actions from being forwarded.
     */
    public void setOnEntryClickListener(ItemActionListener paramItemActionListener) {
        this.entryClickListener = paramItemActionListener;
    }

    /**
     * Rejects null. It uses listView, so it must come after inflation, and it must come before the
     * first getArrangementAdapter call for the presenters to see the fragment. A Checkable
     * fragment also becomes the empty view's sync status holder.
     */
    public void setParentFragment(Fragment paramFragment) {
        if (paramFragment == null) {
            throw new NullPointerException();
        }
        this.parentFragment = paramFragment;
        this.listView.setOnCreateContextMenuListener(this.parentFragment);
        if ((paramFragment instanceof Checkable)) {
            DocListEmptyViewAdapter localDocListEmptyViewAdapter = this.emptyViewProviderHolder.get();
            FragmentHolder localFragmentHolder = new FragmentHolder(paramFragment);
            localDocListEmptyViewAdapter.emptyViewProvider.syncStatus = localFragmentHolder;
        }
    }

    @Override
    public void setSelectedEntrySpec(EntrySpec paramEntrySpec) {
        if (this.selectedEntry != paramEntrySpec) {
            this.selectedEntry = paramEntrySpec;
            if (super.scrollListView != null) {
                super.scrollListView.invalidateViews();
            }
        }
    }

    /**
     * The listener is told only when the new mode is not equal to the old one. The field is
     * updated in either case.
     */
    public void setViewMode(DocListViewModeQuerier.ViewMode paramViewMode) {
        DocListViewModeQuerier.ViewMode localViewMode = this.viewMode;
        this.viewMode = paramViewMode;
        if (!localViewMode.equals(paramViewMode)) {
            this.viewModeListener.onViewModeChanged(paramViewMode);
        }
    }

    public void setViewModeListener(DocListViewModeQuerier.ViewModeListener paramViewModeListener) {
        if (paramViewModeListener == null) {
            throw new NullPointerException();
        }
        this.viewModeListener = paramViewModeListener;
    }

    @Override
    public String toString() {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = getClass().getSimpleName();
        Object shownFilter;
        if (this.filterState == null) {
            shownFilter = "";
        } else {
            shownFilter = this.filterState;
            shownFilter = DocListCursorSpec.resolveFilter(((DocListCursorSpec) shownFilter).navigationPath, ((DocListCursorSpec) shownFilter).entryFilters);
        }
        arrayOfObject[1] = shownFilter;
        return String.format("%s[mainFilter=%s]", arrayOfObject);
    }

    /**
     * The default view mode listener, which ignores every change.
     */
    public static final class NoOpViewModeListener implements DocListViewModeQuerier.ViewModeListener {
        @Override
        public final void onViewModeChanged(DocListViewModeQuerier.ViewMode paramViewMode) {
        }
    }
}
