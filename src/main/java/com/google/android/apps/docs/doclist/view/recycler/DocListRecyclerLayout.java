/*
 * Shows a document list in a RecyclerView, with a sticky header, a swappable empty view and a fast
 * scroller drawn over the rows. setState and updateState take a DocListCursorSpec, pull the entry
 * cursor from it, and feed the shared adapter a sectioned cursor: help card, an optional injected
 * section, section headers and the entries. The arrangement mode selects a list or grid provider,
 * which supplies the layout manager and the view binders. Call setItemActionHandler and
 * setArrangementMode before the first non-empty setState, and setAccount before updateState.
 * onAttachedToWindow and onDetachedFromWindow connect and disconnect the help card controller and
 * the theme listener.
 */
package com.google.android.apps.docs.doclist.view.recycler;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.fastscroll.FastScroller;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;
import com.google.android.libraries.docs.view.ElevationSkrim;

import java.util.EnumSet;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AccountRef;
import unnamed.CompositeListener;
import unnamed.Grouper;
import unnamed.CursorKeys;
import unnamed.SectionedAccessor;
import unnamed.FullEntryCursor;
import unnamed.EntryRepository;
import unnamed.DocListViewAdapterDelegate;
import unnamed.DocListCursorSpec;
import unnamed.SectionedCursor;
import unnamed.SectionHeaderPseudoCursor;
import unnamed.EntriesFilter;
import unnamed.ColoredFastScroller;
import unnamed.FastScrollerLayoutHolder;
import unnamed.SectionHeaderLookup;
import unnamed.SortSelection;
import unnamed.SortSelectionSheetPresenter;
import unnamed.DocListHelpCardController;
import unnamed.HelpCardManager;
import unnamed.SelectionModelHolder;
import unnamed.ItemActionListener;
import unnamed.FolderDropController;
import unnamed.DocListViewController;
import unnamed.DocListRecyclerAdapter;
import unnamed.DocListRecyclerPresenter;
import unnamed.DocListRecyclerPresenterFactory;
import unnamed.DocListRecyclerItemLookup;
import unnamed.DocListEmptyStateListener;
import unnamed.SyncMoreFinishListener;
import unnamed.DocListThemeListener;
import unnamed.DocListScrollListener;
import unnamed.NoOpDocListListener;
import unnamed.DocListRecyclerLayoutDelegate;
import unnamed.DocListLayoutAutoFactory;
import unnamed.DocListScrollHost;
import unnamed.EntryFields;
import unnamed.EntryAttributes;
import unnamed.FeatureChecker;
import unnamed.SyncMoreManager;
import unnamed.ComponentUtils;
import unnamed.ContextCompat;
import unnamed.RelativeDateFormatter;
import unnamed.StickyHeaderScrollListener;
import unnamed.LayoutState;
import unnamed.ContextEventBus;
import unnamed.ContextUtils;
import unnamed.LogConfig;
import unnamed.Clock;
import unnamed.Optional;
import unnamed.ImmutableList;
import unnamed.RegularImmutableList;

/**
 * The same instance fills several roles. It is the fast scroller's scroll listener, the view-mode
 * querier for the empty view provider and the help card manager, a listener on the selection
 * model, and the holder listener whose onBind refreshes one row. Each role is registered with its
 * collaborator in the constructor, setState or onAttachedToWindow.
 */
public class DocListRecyclerLayout extends FrameLayout implements ColoredFastScroller.ScrollListener, DocListViewModeQuerier, SelectionModelListener<EntrySpec>, SelectionViewState.ViewHolderListener, DocListViewController {
    private StickyHeaderView stickyHeaderView;
    /**
     * Set only by setAccount, which rejects null. While it is null, updateState throws
     * IllegalStateException and hasAccount returns false.
     */
    private AccountRef account;
    private DocListViewModeQuerier.ViewMode viewMode;
    private DocListHelpCardController.AdapterHolder adapterHolder;
    /**
     * Built lazily by getListAdapterProvider for arrangement ordinal 0, then reused for the life
     * of the view.
     */
    private DocListRecyclerLayoutDelegate listProvider;
    /**
     * Built lazily for every arrangement ordinal other than 0, then reused just like listProvider.
     */
    private DocListRecyclerPresenter gridProvider;
    /**
     * Makes setItemActionHandler a one-time call; a second call throws IllegalStateException.
     */
    private boolean itemActionHandlerSet;
    /**
     * Read only at the end of setState and updateState, which hide this view after each state
     * change while the flag is true. setForcedGone alone does not change visibility.
     */
    private boolean forcedGone;
    /**
     * These are defaults for the scroller built in setState. When FAST_SCROLLER_ALWAYS_VISIBLE is
     * enabled, both the visibility and the position are replaced at build time.
     */
    private FastScroller.FastScrollerVisibility fastScrollerVisibility;
    private FastScroller.FastScrollerPosition fastScrollerPosition;
    private ColoredFastScroller.ScrollListener scrollListener;
    /**
     * A value of -1 asks setHighlightColor for the color resource. The stored value is reapplied
     * to a scroller that is built later.
     */
    private int highlightColor;
    private Object themeListener;
    /**
     * Added to the recycler view in the constructor, next to the sticky header's own scroll
     * listener.
     */
    private RecyclerView.OnScrollListener onScrollListener;
    private FastScrollerLayoutHolder fastScrollerLayoutHolder;
    /**
     * When present, it is inserted as a section between the help card and the section-header
     * pseudo-cursor.
     */
    @Inject
    public Optional<SectionedAccessor<Object>> optionalSection;
    /**
     * Read once per non-empty setState to fix the current time for relative date formatting.
     */
    @Inject
    public Clock clock;
    @Inject
    public DocListRecyclerPresenterFactory presenterFactory;
    @Inject
    public DocListLayoutAutoFactory delegateFactory;
    @Inject
    public FolderDropController folderDropController;
    @Inject
    public DocListEmptyViewProvider emptyViewProvider;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    @Inject
    public SelectionModelHolder selectionHelper;
    @Inject
    public FolderThemeViewHeader folderThemeViewHeader;
    /**
     * Where the folder theme header registers for list scroll events, as on the legacy list;
     * the recycler view reports its scrolling through its own listeners, not through this.
     */
    public final unnamed.ScrollCoordinator scrollState = new unnamed.ScrollCoordinator();
    @Inject
    public DocListHelpCardController helpCardController;
    @Inject
    public SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener;
    @Inject
    public SyncMoreManager syncMoreNotifier;
    @Inject
    public FeatureChecker featureChecker;
    @Inject
    public ContextEventBus eventBus;
    /**
     * Exists once for the life of the view; setState swaps its cursor instead of replacing it.
     */
    public final DocListRecyclerAdapter adapter;
    public final ViewGroup contentContainer;
    public final RecyclerView recyclerView;
    public ArrangementMode arrangementMode;
    /**
     * Holds the last spec given to setState. It is null until then and is returned by getState.
     */
    public DocListCursorSpec state;
    /**
     * Rebuilt on every setState. It becomes an empty section list when the spec has no cursor or
     * the cursor has no rows.
     */
    public SectionedCursor sectionedCursor;
    /**
     * Each provider captures this when it is built. ItemClickListener reads it again at every
     * click.
     */
    public ItemActionListener itemActionHandler;
    /**
     * Copied from the spec's grouper only on the non-empty path of setState.
     */
    public Grouper accountSpec;
    public final LayoutState layoutState;
    /**
     * Null until the first setState builds it, so every user checks it for null first.
     */
    public ColoredFastScroller fastScroller;
    /**
     * Handed to the sticky header config in updateState.
     */
    private SectionHeaderLookup itemLookup;
    /**
     * Holds the empty view that showEmptyView last added, or null after a non-empty state.
     */
    private View emptyView;

    /**
     * Injection must run before selectionHelper and emptyViewProvider are used below. The layout
     * must be inflated before the view lookups that follow it.
     */
    public DocListRecyclerLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.itemLookup = new DocListRecyclerItemLookup(this);
        this.state = null;
        this.sectionedCursor = null;
        this.layoutState = new LayoutState();
        this.viewMode = DocListViewModeQuerier.ViewMode.DEFAULT;
        this.itemActionHandlerSet = false;
        this.forcedGone = false;
        this.fastScrollerVisibility = FastScroller.FastScrollerVisibility.VISIBLE_WHEN_ACTIVE;
        FastScroller.FastScrollerPosition position;
        // When the configuration reports layout direction 1 and the application's flags have the
        // tested bit set, the scroller starts on the left. On older platforms, and in every other
        // case, it starts on the right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? getContext().getResources().getConfiguration().getLayoutDirection() == 1 : false) {
            ApplicationInfo ai = getContext().getApplicationInfo();
            position = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (ai.flags & 4194304) != 0 : false) ? FastScroller.FastScrollerPosition.LEFT : FastScroller.FastScrollerPosition.RIGHT;
        } else {
            position = FastScroller.FastScrollerPosition.RIGHT;
        }
        this.fastScrollerPosition = position;
        this.highlightColor = -1;
        this.themeListener = new DocListThemeListener(this);
        this.onScrollListener = new DocListScrollListener(this);
        this.fastScrollerLayoutHolder = new FastScrollerLayoutHolder(this);
        // Fills every @Inject field from the component found through the context. The lines that
        // follow depend on those fields.
        ComponentUtils.getComponent(DocListRecyclerLayout.LayoutCallback.class, ContextUtils.getSafeContext(getContext())).inject(this);
        this.adapter = new DocListRecyclerAdapter();
        this.adapterHolder = new DocListHelpCardController.AdapterHolder(this, this.adapter);
        // Lets onChanged rebind all rows when selection mode is entered or exited.
        this.selectionHelper.model.addListener(this);
        // Defaults the scroll listener to this view; it is handed to the fast scroller when
        // setState builds it.
        this.scrollListener = this;
        // Inflates the content into this frame. The container, recycler, sticky header and skrim
        // lookups below depend on it.
        inflate(ctx, 2130968754, this);
        this.contentContainer = (ViewGroup) findViewById(2131690101);
        this.recyclerView = (RecyclerView) findViewById(2131690102);
        // This linear manager is only the starting layout manager; setArrangementMode replaces it
        // with the provider's manager.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        this.recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.OnScrollListener onScrollListener = this.onScrollListener;
        recyclerView.addOnScrollListener(onScrollListener);
        this.stickyHeaderView = (StickyHeaderView) findViewById(2131690103);
        ElevationSkrim elevationSkrim = (ElevationSkrim) findViewById(2131690104);
        elevationSkrim.setColor(2131493127);
        // The sticky header gets the elevation skrim, and below it a scroll listener of its own,
        // so it follows recycler scrolling.
        this.stickyHeaderView.setSkrim(elevationSkrim);
        RecyclerView recyclerView2 = this.recyclerView;
        StickyHeaderScrollListener stickyHeaderScrollListener = new StickyHeaderScrollListener(this.stickyHeaderView);
        recyclerView2.addOnScrollListener(stickyHeaderScrollListener);
        this.recyclerView.setNestedScrollingEnabled(true);
        DocListEmptyViewProvider docListEmptyViewProvider = this.emptyViewProvider;
        if (this == null) {
            throw new NullPointerException();
        }
        // The empty view provider asks this view for its mode. Its status changes arrive through a
        // DocListEmptyStateListener bound to this layout.
        docListEmptyViewProvider.viewModeQuerier = this;
        this.emptyViewProvider.statusListener = new DocListEmptyStateListener(this);
        // A FrameLayout skips its own drawing by default. Clearing the flag lets the draw override
        // paint the fast scroller.
        setWillNotDraw(false);
        if (this.fastScroller != null) {
            ColoredFastScroller coloredFastScroller = this.fastScroller;
            int applyDimension = (int) TypedValue.applyDimension(2, 24.0f, getContext().getResources().getDisplayMetrics());
            coloredFastScroller.previewTextPaint.setTextSize(applyDimension);
        }
    }

    /**
     * Returns the cached provider for the mode, building it on first request. The switch uses the
     * ordinal, so ordinal 0 selects the list delegate and any other ordinal selects the grid
     * presenter. For example, going from ordinal 0 to 1 and back to 0 reuses the first delegate.
     * The numbers 1 to 8 or 1 to 10 are the argument positions passed along with each checked
     * argument.
     */
    public final ListAdapterProvider getListAdapterProvider(ArrangementMode mode) {
        ListAdapterProvider provider;
        switch (mode.ordinal()) {
            case 0:
                if (this.listProvider == null) {
                    DocListLayoutAutoFactory docListLayoutAutoFactory = this.delegateFactory;
                    // Only the list delegate receives a click listener bound to this layout.
                    DocListRecyclerLayout.ItemClickListener itemClickListener = new DocListRecyclerLayout.ItemClickListener();
                    ItemActionListener rowAdapterActions = this.itemActionHandler;
                    this.listProvider = new DocListRecyclerLayoutDelegate(
                            DocListLayoutAutoFactory.checkNotNull(docListLayoutAutoFactory.entryDataFactoryProvider.get(), 1),
                            DocListLayoutAutoFactory.checkNotNull(docListLayoutAutoFactory.viewStateFactoryProvider.get(), 2),
                            DocListLayoutAutoFactory.checkNotNull(docListLayoutAutoFactory.selectionProvider.get(), 3),
                            DocListLayoutAutoFactory.checkNotNull(docListLayoutAutoFactory.selectionViewStateFactoryProvider.get(), 4),
                            DocListLayoutAutoFactory.checkNotNull(docListLayoutAutoFactory.dimensionCalculatorProvider.get(), 5),
                            DocListLayoutAutoFactory.checkNotNull(itemClickListener, 6),
                            DocListLayoutAutoFactory.checkNotNull(rowAdapterActions, 7),
                            DocListLayoutAutoFactory.checkNotNull(this, 8));
                }
                // The delegate captures itemActionHandler when it is built. A handler set
                // afterwards never reaches it.
                provider = this.listProvider;
                break;
            default:
                if (this.gridProvider == null) {
                    DocListRecyclerPresenterFactory factory = this.presenterFactory;
                    ItemActionListener rowAdapterActions2 = this.itemActionHandler;
                    // The grid presenter takes its integer from the factory's provider, unboxed
                    // with intValue.
                    this.gridProvider = new DocListRecyclerPresenter(
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.contextProvider.get(), 1),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.docListFilterProviderProvider.get(), 2),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.entryViewBinderFactoryProvider.get(), 3),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.entryViewBinderWithCmrFactoryProvider.get(), 4),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.sectionAdapterFactoryProvider.get(), 5),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.bindersProvider.get(), 6),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.dropTargetProviderProvider.get(), 7),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(factory.integerProvider.get(), 8).intValue(),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(rowAdapterActions2, 9),
                            DocListRecyclerPresenterFactory.requireNonNullArgument(this, 10));
                }
                provider = this.gridProvider;
                break;
        }
        return provider;
    }

    /**
     * A value of -1 is replaced by a color resource before it is stored. setState calls this again
     * right after building the scroller, so a color set earlier still reaches it.
     */
    public final void setHighlightColor(int color) {
        if (color == -1) {
            color = ContextCompat.getColor(getContext(), 2131493298);
        }
        this.highlightColor = color;
        if (this.fastScroller != null) {
            ColoredFastScroller coloredFastScroller = this.fastScroller;
            // Tints the preview background paint and also the thumb drawable, which uses OVERLAY
            // blending.
            coloredFastScroller.getPreviewBackground().paint.setColor(color);
            coloredFastScroller.thumbDrawable.setColorFilter(color, PorterDuff.Mode.OVERLAY);
        }
    }

    /**
     * Pulls the entry cursor out of the spec and points the empty view provider at the spec's
     * filter and criterion set. It then either shows the empty view, or rebuilds the sections,
     * refreshes help cards and swaps the adapter's cursor. Both paths continue sync-more, scroll
     * to the top, and build or reset the fast scroller.
     */
    @Override
    public final void setState(DocListCursorSpec dataChangeEvent2) {
        FullEntryCursor cursor;
        if (dataChangeEvent2.compositeListener != null) {
            CompositeListener cursorLoader = dataChangeEvent2.compositeListener;
            CompositeListener.ListenerKey key = CursorKeys.ACCESSOR_KEY;
            // The value stored under ACCESSOR_KEY is cast with the key's type. A missing entry
            // stays null; a value of another type makes cast throw ClassCastException.
            Object value = cursorLoader.listeners.get(key);
            cursor = (FullEntryCursor) key.type.cast(value);
        } else {
            cursor = null;
        }
        // Both a missing cursor and a cursor with zero rows count as empty.
        boolean empty = cursor == null || cursor.getCount() == 0;
        // The spec is stored before the null checks below, so getState returns it even if one of
        // them throws.
        this.state = dataChangeEvent2;
        DocListEmptyViewProvider docListEmptyViewProvider = this.emptyViewProvider;
        EntriesFilter entriesFilterResolveFilter = DocListCursorSpec.resolveFilter(dataChangeEvent2.navigationPath, dataChangeEvent2.entryFilters);
        if (entriesFilterResolveFilter == null) {
            throw new NullPointerException();
        }
        docListEmptyViewProvider.categoryProvider = entriesFilterResolveFilter;
        // The empty flag is passed to the provider as syncFinished before updateStatus recomputes
        // the status.
        docListEmptyViewProvider.syncFinished = empty;
        docListEmptyViewProvider.updateStatus();
        DocListEmptyViewProvider docListEmptyViewProvider2 = this.emptyViewProvider;
        CriterionSet criterionSet = dataChangeEvent2.navigationPath.criterionSet;
        if (criterionSet == null) {
            throw new NullPointerException();
        }
        docListEmptyViewProvider2.criterionSet = criterionSet;
        // Every new spec clears the sync-more state; continueSyncMore runs near the end of this
        // method.
        docListEmptyViewProvider2.syncMoreState = null;
        if (empty) {
            this.sectionedCursor = new SectionedCursor(RegularImmutableList.EMPTY);
            // This branch leaves the adapter alone. Its earlier cursor stays set while the content
            // container is hidden.
            showEmptyView(true);
        } else {
            CompositeListener cursorLoader = dataChangeEvent2.compositeListener;
            FullEntryCursor docCursor = null;
            if (cursorLoader != null) {
                CompositeListener cursorLoader2 = dataChangeEvent2.compositeListener;
                CompositeListener.ListenerKey key = CursorKeys.ACCESSOR_KEY;
                Object value = cursorLoader2.listeners.get(key);
                docCursor = (FullEntryCursor) key.type.cast(value);
            }
            SectionedCursor newSectionedCursor;
            if (docCursor == null) {
                newSectionedCursor = new SectionedCursor(RegularImmutableList.EMPTY);
            } else {
                // The section order is help card, optional section, header pseudo-cursor, then
                // entries. Without the optional section the list holds 3 sections; with it, 4. The
                // pseudo-cursor wraps the same entry cursor and the spec's grouper.
                ImmutableList.Builder builder = new ImmutableList.Builder<>();
                builder.add(this.helpCardController);
                if (this.optionalSection.isPresent()) {
                    builder.add(this.optionalSection.get());
                }
                builder.add(new SectionHeaderPseudoCursor(dataChangeEvent2.grouper, docCursor));
                builder.add(docCursor);
                builder.forceCopy = true;
                Object[] contents = builder.contents;
                int size = builder.size;
                ImmutableList sections;
                if (size == 0) {
                    sections = RegularImmutableList.EMPTY;
                } else {
                    sections = new RegularImmutableList<>(contents, size);
                }
                newSectionedCursor = new SectionedCursor(sections);
            }
            this.sectionedCursor = newSectionedCursor;
            DocListHelpCardController docListHelpCardController = this.helpCardController;
            EntriesFilter entriesFilterResolveFilter2 = DocListCursorSpec.resolveFilter(dataChangeEvent2.navigationPath, dataChangeEvent2.entryFilters);
            // onDetachedFromWindow sets dismissed and onAttachedToWindow clears it. A non-empty
            // state given after detaching therefore throws here.
            if (docListHelpCardController.dismissed) {
                throw new IllegalStateException("Cannot set filters while cursor is closed");
            }
            HelpCardManager helpCardManager = docListHelpCardController.manager;
            if (entriesFilterResolveFilter2 == null) {
                throw new NullPointerException();
            }
            helpCardManager.sessionProvider = entriesFilterResolveFilter2;
            helpCardManager.refresh();
            DocListRecyclerAdapter docListRecyclerAdapter = this.adapter;
            // One instant is read from the clock, so every row in this state formats its date
            // against the same time.
            Time time = new Time();
            time.set(this.clock.read());
            RelativeDateFormatter dateFormatter = new RelativeDateFormatter(getContext(), time);
            // Needs arrangementMode to be set. While it is still null, getListAdapterProvider
            // throws when it reads the ordinal.
            ListAdapterProvider listAdapterProvider = getListAdapterProvider(this.arrangementMode);
            listAdapterProvider.setState(dataChangeEvent2, dateFormatter);
            // The binders are registered before the cursor swap, so the inserted rows bind with
            // this provider's binders.
            docListRecyclerAdapter.registerBinders(listAdapterProvider.getViewBinders());
            DocListRecyclerAdapter docListRecyclerAdapter2 = this.adapter;
            SectionedCursor sectionedCursor2 = this.sectionedCursor;
            // The count is taken before the swap, so it reflects the old cursor. Example: 12 old
            // rows and 30 new rows give remove(0, 12) and then insert(0, 30).
            int oldCount = docListRecyclerAdapter2.getItemCount();
            docListRecyclerAdapter2.notifyItemRangeRemoved(0, oldCount);
            docListRecyclerAdapter2.cursor = sectionedCursor2;
            int newCount = docListRecyclerAdapter2.getItemCount();
            docListRecyclerAdapter2.notifyItemRangeInserted(0, newCount);
            this.accountSpec = dataChangeEvent2.grouper;
            showEmptyView(false);
        }
        // The listener carries the empty flag computed at the start of this method.
        this.syncMoreNotifier.continueSyncMore(dataChangeEvent2, new SyncMoreFinishListener(this, empty));
        // Every new state starts the list at the top.
        this.recyclerView.scrollToPosition(0);
        // The scroller is built once, on the first setState; later calls reuse it.
        if (this.fastScroller == null) {
            FastScroller.FastScrollerVisibility fastScrollerVisibility = this.fastScrollerVisibility;
            FastScroller.FastScrollerPosition fastScrollerPosition = this.fastScrollerPosition;
            if (this.featureChecker.isEnabled(CommonFeature.FAST_SCROLLER_ALWAYS_VISIBLE)) {
                fastScrollerVisibility = FastScroller.FastScrollerVisibility.ALWAYS_VISIBLE;
                Resources resources = getResources();
                // A masked screen layout value above 3 counts as a tablet outright. Otherwise the
                // device counts as a tablet when its smallest width is at least 600dp.
                boolean extraLargeScreen = (resources.getConfiguration().screenLayout & 15) > 3;
                boolean tablet;
                if (!extraLargeScreen) {
                    Configuration configuration = resources.getConfiguration();
                    tablet = (configuration.screenLayout & 15) <= 3 && configuration.smallestScreenWidthDp >= 600;
                } else {
                    tablet = true;
                }
                Context context = getContext();
                boolean rtlLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.getResources().getConfiguration().getLayoutDirection() == 1;
                boolean rtl;
                if (rtlLayout) {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (applicationInfo.flags & 4194304) != 0;
                } else {
                    rtl = false;
                }
                // On tablets the always-visible scroller sits on the leading side.
                if (tablet && !rtl || !tablet && rtl) {
                    fastScrollerPosition = FastScroller.FastScrollerPosition.LEFT;
                } else {
                    fastScrollerPosition = FastScroller.FastScrollerPosition.RIGHT;
                }
            }
            DocListScrollHost scrollHost = new DocListScrollHost(this);
            // The scroller reads scroll positions through a DocListScrollHost wrapping this
            // layout. It uses the visibility and position settled above, and the shared layout
            // holder.
            this.fastScroller = new ColoredFastScroller(getContext(), scrollHost, this, fastScrollerVisibility, fastScrollerPosition, this.fastScrollerLayoutHolder);
            // The listener is attached, then the stored highlight color is reapplied, because the
            // new scroller starts without it.
            this.fastScroller.listener = this.scrollListener;
            setHighlightColor(this.highlightColor);
        }
        // On every state the scroller is reset, takes the width of the current drawing rectangle,
        // and is shown.
        this.fastScroller.reset();
        Rect rect = new Rect();
        getDrawingRect(rect);
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        this.fastScroller.setViewWidth(width);
        this.fastScroller.show();
        // Hides this view after each state change while setForcedGone(true) is in effect.
        if (this.forcedGone) {
            setVisibility(8);
        }
    }

    /**
     * Finds the recycler item that contains the holder's icon view and notifies only that adapter
     * position, with a null payload. The icon view must sit inside the recycler view's items.
     */
    @Override
    public final void onBind(SelectionViewState.ViewHolder viewHolder) {
        RecyclerView recyclerView = this.recyclerView;
        View itemView = recyclerView.findContainingItemView(viewHolder.iconView);
        RecyclerView.ViewHolder recyclerViewHolder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int position = recyclerViewHolder.getAdapterPosition();
        recyclerAdapter.notifyItemRangeChanged(position, 1, null);
    }

    /**
     * The handler can be set only once. It must be set before getListAdapterProvider first builds
     * a provider, because each provider keeps the handler it saw then.
     */
    public final void setItemActionHandler(ItemActionListener rowAdapterActions) {
        if (this.itemActionHandlerSet) {
            throw new IllegalStateException();
        }
        this.itemActionHandler = rowAdapterActions;
        this.itemActionHandlerSet = true;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
    }

    /**
     * Scans the changes from last to first and stops at the first entry or exit of selection mode.
     * The result is at most one full rebind, and its payload is the latest such type. Example:
     * with ENTERED, another change, then EXITED, the payload is EXITED.
     */
    @Override
    public final void onChanged(ImmutableList<SelectionModelListener.ChangeSpec<EntrySpec>> immutableList) {
        EnumSet<SelectionModelListener.ChangeSpec.Type> enumSetOf = EnumSet.of(SelectionModelListener.ChangeSpec.Type.ENTERED_SELECTION_MODE, SelectionModelListener.ChangeSpec.Type.EXITED_SELECTION_MODE);
        for (int size = immutableList.size() - 1; size >= 0; size--) {
            SelectionModelListener.ChangeSpec.Type type = immutableList.get(size).type;
            if (enumSetOf.contains(type)) {
                RecyclerView.Adapter recyclerAdapter = this.adapter;
                // The range covers every item up to getItemCount(), so all rows are rebound.
                int count = this.adapter.getItemCount();
                recyclerAdapter.notifyItemRangeChanged(0, count, type);
                return;
            }
        }
    }

    /**
     * With show true, the content container is hidden, and a new empty view is added unless the
     * provider's status is NONE. With show false, the container is shown again. In both cases the
     * previous empty view is removed at the end.
     */
    public final void showEmptyView(boolean show) {
        View oldEmptyView = this.emptyView;
        if (show) {
            DocListEmptyViewProvider docListEmptyViewProvider = this.emptyViewProvider;
            if (!DocListEmptyViewProvider.EmptyDocListStatus.NONE.equals(docListEmptyViewProvider.status)) {
                this.emptyView = this.emptyViewProvider.createEmptyView(this);
                // The old view is removed after this. Adding the same instance again would leave
                // nothing visible, so a reused instance throws.
                if (this.emptyView == oldEmptyView) {
                    throw new IllegalStateException();
                }
                addView(this.emptyView);
            }
            this.contentContainer.setVisibility(View.GONE);
        } else {
            this.emptyView = null;
            this.contentContainer.setVisibility(View.VISIBLE);
        }
        if (oldEmptyView != null) {
            removeView(oldEmptyView);
        }
    }

    /**
     * Requires a non-null spec and an account set through setAccount. It runs setState first, then
     * configures the sticky header for the spec's sort order and arrangement mode.
     */
    @Override
    public final void updateState(DocListCursorSpec dataChangeEvent2) {
        if (dataChangeEvent2 == null) {
            throw new NullPointerException();
        }
        if (this.account == null) {
            throw new IllegalStateException();
        }
        setState(dataChangeEvent2);
        if (this.fastScroller == null) {
            FastScroller.FastScrollerVisibility fastScrollerVisibility = this.fastScrollerVisibility;
            FastScroller.FastScrollerPosition fastScrollerPosition = this.fastScrollerPosition;
            if (this.featureChecker.isEnabled(CommonFeature.FAST_SCROLLER_ALWAYS_VISIBLE)) {
                fastScrollerVisibility = FastScroller.FastScrollerVisibility.ALWAYS_VISIBLE;
                Resources resources = getResources();
                boolean extraLargeScreen = (resources.getConfiguration().screenLayout & 15) > 3;
                boolean tablet;
                if (!extraLargeScreen) {
                    Configuration configuration = resources.getConfiguration();
                    tablet = (configuration.screenLayout & 15) <= 3 && configuration.smallestScreenWidthDp >= 600;
                } else {
                    tablet = true;
                }
                Context context = getContext();
                boolean rtlLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.getResources().getConfiguration().getLayoutDirection() == 1;
                boolean rtl;
                if (rtlLayout) {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (applicationInfo.flags & 4194304) != 0;
                } else {
                    rtl = false;
                }
                // On tablets the always-visible scroller sits on the leading side.
                if (tablet && !rtl || !tablet && rtl) {
                    fastScrollerPosition = FastScroller.FastScrollerPosition.LEFT;
                } else {
                    fastScrollerPosition = FastScroller.FastScrollerPosition.RIGHT;
                }
            }
            DocListScrollHost scrollHost = new DocListScrollHost(this);
            this.fastScroller = new ColoredFastScroller(getContext(), scrollHost, this, fastScrollerVisibility, fastScrollerPosition, this.fastScrollerLayoutHolder);
            this.fastScroller.listener = this.scrollListener;
            setHighlightColor(this.highlightColor);
        }
        // The scroller is reset, resized to the drawing rectangle and shown again after setState.
        this.fastScroller.reset();
        Rect rect = new Rect();
        getDrawingRect(rect);
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        this.fastScroller.setViewWidth(width);
        this.fastScroller.show();
        // The spec's sort order goes to the header config and to the sticky header's setAdapter.
        SortSelection itemFormatter = dataChangeEvent2.sortOrder;
        // The config carries the folder drop controller, this layout's item lookup, the
        // arrangement mode, this layout and the sort selection listener.
        StickyHeaderView.HeaderConfig adapterConfig = new StickyHeaderView.HeaderConfig(getContext(), this.folderDropController, itemFormatter, this.itemLookup, dataChangeEvent2.arrangementMode, this, false,
                true, false, this.sortSelectionListener);
        setViewModeListener(this.stickyHeaderView);
        this.stickyHeaderView.setAdapter(false, adapterConfig, false, itemFormatter, this.folderThemeViewHeader);
        // Like setState, this hides the view again while it is forced gone.
        if (this.forcedGone) {
            setVisibility(8);
        }
    }

    /**
     * Reports the recycler view's scroll metrics as this frame's own, so callers of these View
     * methods on the layout get the list's position.
     */
    @Override
    protected int computeVerticalScrollExtent() {
        return this.recyclerView.computeVerticalScrollExtent();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return this.recyclerView.computeVerticalScrollOffset();
    }

    protected int computeVerticalScrollRange() {
        return this.recyclerView.computeVerticalScrollRange();
    }

    @Override
    public final DocListViewModeQuerier.ViewMode getViewMode() {
        return this.viewMode;
    }

    /**
     * The scroller is drawn after super.draw has drawn the children, so it sits on top of the
     * rows.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.fastScroller != null) {
            this.fastScroller.draw(canvas);
        }
    }

    @Override
    public final EntrySpec getEntrySpec() {
        return null;
    }

    @Override
    public final boolean hasAccount() {
        return this.account != null;
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final DocListCursorSpec getState() {
        return this.state;
    }

    @Override
    public final FolderThemeViewHeader getFolderThemeHeader() {
        return this.folderThemeViewHeader;
    }

    /**
     * Connects the help card controller: it gets the adapter holder, its manager gets this view as
     * querier, it joins the manager's listeners, and it is marked not dismissed. The theme
     * listener is also registered on the event bus. onDetachedFromWindow undoes each of these
     * steps.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DocListHelpCardController docListHelpCardController = this.helpCardController;
        docListHelpCardController.adapterHolder = this.adapterHolder;
        HelpCardManager helpCardManager = docListHelpCardController.manager;
        if (this == null) {
            throw new NullPointerException();
        }
        helpCardManager.viewModeQuerier = this;
        docListHelpCardController.manager.listeners.add(docListHelpCardController);
        docListHelpCardController.dismissed = false;
        this.eventBus.register(this.themeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marking the controller dismissed makes any later non-empty setState throw until the view
        // is attached again.
        DocListHelpCardController docListHelpCardController = this.helpCardController;
        docListHelpCardController.manager.listeners.remove(docListHelpCardController);
        docListHelpCardController.adapterHolder = null;
        docListHelpCardController.dismissed = true;
        this.eventBus.unregister(this.themeListener);
    }

    /**
     * The fast scroller sees each gesture first. When it claims one, the children stop receiving
     * it and the rest goes to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.fastScroller != null && this.fastScroller.onInterceptTouchEvent(motionEvent)) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Keeps the scroller's width in step with the view's width; before the first setState there is
     * no scroller to update.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.fastScroller != null) {
            this.fastScroller.setViewWidth(width);
        }
    }

    /**
     * A disabled view, a missing scroller, or an event the scroller refuses all fall back to
     * default FrameLayout handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled() || this.fastScroller == null || !this.fastScroller.onTouchEvent(motionEvent)) {
            return super.onTouchEvent(motionEvent);
        }
        return true;
    }

    @Override
    public void setAccount(AccountRef accountInfo) {
        if (accountInfo == null) {
            throw new NullPointerException();
        }
        this.account = accountInfo;
    }

    /**
     * An equal mode returns early, so the layout manager is not swapped. Otherwise the provider
     * for the new mode, built now if needed, supplies the manager. Its binders are only registered
     * at the next non-empty setState.
     */
    @Override
    public void setArrangementMode(ArrangementMode arrangementMode) {
        if (arrangementMode.equals(this.arrangementMode)) {
            return;
        }
        this.arrangementMode = arrangementMode;
        this.recyclerView.setLayoutManager(getListAdapterProvider(this.arrangementMode).getLayoutManager());
    }

    /**
     * Takes effect only at the next setState or updateState.
     */
    public void setForcedGone(boolean forcedGone) {
        this.forcedGone = forcedGone;
    }

    @Override
    public void setSelectedEntrySpec(EntrySpec entrySpec) {
    }

    public void setViewMode(DocListViewModeQuerier.ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setViewModeListener(DocListViewModeQuerier.ViewModeListener viewModeListener) {
    }

    /**
     * The contract shared by the list delegate and the grid presenter. setState passes the spec
     * with a date formatter fixed to one instant, then registers the binders, and
     * setArrangementMode installs the layout manager.
     */
    public interface ListAdapterProvider {
        int getColumnCount();

        void setState(DocListCursorSpec state, RelativeDateFormatter dateFormatter);

        RecyclerView.LayoutManager getLayoutManager();

        ImmutableList<DocListViewAdapterDelegate<?, ?>> getViewBinders();
    }

    /**
     * setState and updateState call into this injection point through the constructor, which
     * fetches the component from the view's context and calls it.
     */
    public interface LayoutCallback {
        void inject(DocListRecyclerLayout docListRecyclerLayout);
    }

    /**
     * Turns a click on a row view into an item action. It resolves the view to an adapter
     * position, then an item, an entry spec and finally an entry from entryStore, and passes that
     * entry to itemActionHandler with a no-op listener.
     */
    public final class ItemClickListener implements View.OnClickListener {
        private DocListRecyclerLayout layout;

        ItemClickListener() {
            this.layout = DocListRecyclerLayout.this;
        }

        @Override
        public final void onClick(View view) {
            // Without a handler the click is ignored.
            if (this.layout.itemActionHandler != null) {
                RecyclerView recyclerView = this.layout.recyclerView;
                View itemView = recyclerView.findContainingItemView(view);
                RecyclerView.ViewHolder viewHolder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);
                // A view outside the recycler has no holder, so the click is dropped with a
                // warning, logged only when LogConfig.level allows it.
                if (viewHolder == null) {
                    Object[] objArr = new Object[0];
                    if (5 >= LogConfig.level) {
                        Log.w("DocListRecyclerLayout", String.format(Locale.US, "OnClickListener was attached to a view outside the RecyclerView, ignoring", objArr));
                    }
                } else {
                    int position = viewHolder.getAdapterPosition();
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder's
                    // position is not settled, so that click is dropped with a warning.
                    if (position == -1) {
                        Object[] objArr2 = new Object[0];
                        if (5 >= LogConfig.level) {
                            Log.w("DocListRecyclerLayout", String.format(Locale.US, "onClick happened but the adapter position has changed, ignoring for now", objArr2));
                        }
                    } else {
                        Object item = this.layout.adapter.getItem(position);
                        // A clicked item that isn't EntryAttributes throws IllegalStateException
                        // instead of being dropped.
                        if (!(item instanceof EntryAttributes)) {
                            throw new IllegalStateException();
                        }
                        EntrySpec entrySpec = ((EntryAttributes) item).getEntrySpec();
                        // A null entry spec, or a spec the repository returns no entry for, ends
                        // the click with no action.
                        if (entrySpec != null) {
                            EntryFields entry = this.layout.entryStore.getEntry(entrySpec);
                            if (entry != null) {
                                this.layout.itemActionHandler.onItemActionAt(view, position, entry, new NoOpDocListListener());
                            }
                        }
                    }
                }
            }
        }
    }
}
