/*
 * Drives the zero-state search grid as a RecyclerView adapter whose layout is a flat list of
 * ViewFactory values, and the list index serves as the view type. Entry types arrive through a
 * Future obtained in the constructor. The first call to getItemCount, getItemViewType or isEntryAt
 * blocks on that Future via loadEntryTypes, which also reads the current search term and rebuilds
 * the layout. A tap on a filter goes through toggleSelection, which logs it, tracks pending
 * positions and builds the new SearchTerm. commitSelection then hands that term to the action bar
 * listener and the query attachers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.zerostatesearch.DateRangeType;
import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;
import com.google.android.apps.docs.doclist.zerostatesearch.ViewFactory;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;

public final class ZeroStateSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    private Provider<AccountId> accountProvider;
    private Future<ImmutableList<EntryType>> entryTypeFuture;
    private ImmutableList<ViewFactory> viewFactories;
    /**
     * Grid width in cells, read from a resource integer. A value of zero or less turns off blank
     * padding in rebuildViewTypes.
     */
    private int columnCount;
    /**
     * How many entry types are shown while the grid is collapsed, read from a resource integer.
     */
    private int collapsedCount;
    public final NavigationPathHolder searchStateProvider;
    public final CachingContactInfoLoader selectionStore;
    public final ContactPhotoLoader layoutCalculator;
    /**
     * Stays null until loadEntryTypes has read the Future, and that null is what triggers the lazy
     * load.
     */
    public ImmutableList<EntryType> entryTypes;
    public final ThumbnailBinder pendingItems;
    private Set<QueryAttacher> selectionListeners;
    /**
     * First team drive shortcut in the current search term, or null; while it is null, the
     * TEAM_DRIVE row at list index 0 is hidden.
     */
    public TeamDriveShortcutTerm expandItem;
    /**
     * Maps several grid factories to the list index of their first item; rebuilt together with
     * viewFactories.
     */
    public Map<ViewFactory, Integer> positionByFactory;
    /**
     * Adapter positions of terms toggled on, with the smallest position at the head; cleared on
     * each load.
     */
    public Queue<Integer> pendingPositions;
    private ActionBarView.ActionBarListener selectionEditor;
    private Activity activity;
    private UiEventTracker eventLogger;
    public final EntryTypeManager entryTypeSource;
    public final AccountId accountSource;
    /**
     * rebuildViewTypes recomputes hasOverflow on every rebuild and reads expandedByUser to keep
     * the grid expanded.
     */
    public ExpansionState expansionState;
    
    public ZeroStateSearchAdapter(final EntryTypeManager entryTypeSource, final AccountId accountSource, final CachingContactInfoLoader selectionStore, final ContactPhotoLoader layoutCalculator, final Context context, final Set<QueryAttacher> selectionListeners, final ActionBarView.ActionBarListener selectionEditor, final Activity activity, final Provider<AccountId> accountProvider, final NavigationPathHolder searchStateProvider, final UiEventTracker eventLogger) {
        super();
        this.viewFactories = (ImmutableList<ViewFactory>)(ImmutableList)RegularImmutableList.EMPTY;
        this.entryTypes = null;
        this.positionByFactory = (Map<ViewFactory, Integer>)(Map)ImmutableMap.of();
        this.expansionState = new ExpansionState();
        this.pendingPositions = new PriorityQueue<Integer>();
        this.entryTypeSource = entryTypeSource;
        this.accountSource = accountSource;
        this.selectionStore = selectionStore;
        this.layoutCalculator = layoutCalculator;
        this.context = context;
        this.eventLogger = eventLogger;
        this.pendingItems = new ThumbnailBinder();
        this.selectionListeners = selectionListeners;
        this.selectionEditor = selectionEditor;
        this.activity = activity;
        this.accountProvider = accountProvider;
        this.searchStateProvider = searchStateProvider;
        this.collapsedCount = this.context.getResources().getInteger(2131755048);
        // The Future is obtained here and read later, in loadEntryTypes.
        this.entryTypeFuture = this.entryTypeSource.getOrder();
        this.columnCount = this.context.getResources().getInteger(2131755049);
        // The listener holds this adapter, so path changes call notifyChanged on it for as long as
        // the holder keeps the listener.
        this.searchStateProvider.addListener(new SearchStateListener(this));
    }
    
    /**
     * Sends the new term to the action bar listener. A deselection that leaves text or shortcuts
     * goes to onItemSelected; a selection or an empty query goes to onSearchResult. Every query
     * attacher then receives the term with the activity, and only item n is reported as changed.
     */
    private final void commitSelection(final SearchTerm searchTerm, final boolean selected, final int n) {
        this.accountProvider.get();
        if (!selected) {
            int emptyFlag;
            // A query is empty when its text is blank after trimming and it has no shortcut terms;
            // for example, "  " with no shortcuts counts as empty.
            if (searchTerm.textExpression.trim().isEmpty() && searchTerm.shortcutTerms.isEmpty()) {
                emptyFlag = 1;
            }
            else {
                emptyFlag = 0;
            }
            if (emptyFlag == 0) {
                this.selectionEditor.onItemSelected(searchTerm);
            }
            else {
                this.selectionEditor.onSearchResult(searchTerm);
            }
        }
        else {
            this.selectionEditor.onSearchResult(searchTerm);
        }
        final Iterator<QueryAttacher> iterator = this.selectionListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().attachTo(this.activity, searchTerm);
        }
        // The range covers just the one item at position n, with a null payload, so only that item
        // is rebound.
        this.mObservable.notifyItemRangeChanged(n, 1, null);
    }
    
    /**
     * Lays out the grid as a flat list: team drive row, file type header, file type cells,
     * padding, optional expand row, date header, date cells with padding, owners header, then two
     * ownership cells. Example with 7 entry types, a collapsed count of 4 and 3 columns: 4 cells
     * are shown, 4 % 3 = 1 leaves 2 blanks, and the expand row is added. The resulting indices are
     * team drive 0, header 1, entries 2–5, blanks 6–7, expand 8, date header 9, and date cells
     * from 10.
     */
    private final void rebuildViewTypes() {
        if (this.entryTypes == null) {
            throw new NullPointerException();
        }
        // Overflow means more entry types than fit while collapsed; with exactly collapsedCount
        // types nothing is hidden and no expand row appears.
        this.expansionState.hasOverflow = (this.entryTypes.size() > this.collapsedCount);
        final ArrayList<ViewFactory> list = new ArrayList<ViewFactory>();
        final HashMap<ViewFactory, Integer> hashMap = new HashMap<ViewFactory, Integer>();
        // TEAM_DRIVE is always at index 0; getItemViewType skips it by offsetting positions when
        // no team drive term is set.
        hashMap.put(ViewFactory.TEAM_DRIVE, list.size());
        list.add(ViewFactory.TEAM_DRIVE);
        list.add(ViewFactory.FILE_TYPE_HEADER);
        final ExpansionState expansionState = this.expansionState;
        boolean collapsed;
        // The grid is collapsed only when there is overflow and the user has not expanded it. The
        // local collapsedCount then becomes the number of entry cells shown.
        if (expansionState.hasOverflow && !expansionState.expandedByUser) {
            collapsed = true;
        }
        else {
            collapsed = false;
        }
        int collapsedCount;
        if (collapsed) {
            collapsedCount = this.collapsedCount;
        }
        else {
            collapsedCount = this.entryTypes.size();
        }
        // blank cells fill up the last row of the grid
        int remainder;
        // The check avoids division by zero when the column count resource is zero or less;
        // padding is then zero.
        if (this.columnCount > 0) {
            remainder = collapsedCount % this.columnCount;
        }
        else {
            remainder = 0;
        }
        int padding;
        if (remainder > 0) {
            padding = this.columnCount - remainder;
        }
        else {
            padding = 0;
        }
        hashMap.put(ViewFactory.FILE_TYPE_ENTRY, list.size());
        for (int i = 0; i < collapsedCount; ++i) {
            list.add(ViewFactory.FILE_TYPE_ENTRY);
        }
        // BLANK maps to the first file type padding cell, or to the next item's index when that
        // padding is zero. The date padding blanks are not recorded.
        hashMap.put(ViewFactory.BLANK, list.size());
        for (int j = 0; j < padding; ++j) {
            list.add(ViewFactory.BLANK);
        }
        if (collapsed) {
            list.add(ViewFactory.EXPAND_FILE_TYPES);
        }
        list.add(ViewFactory.DATE_RANGE_HEADER);
        hashMap.put(ViewFactory.DATE_RANGE_ENTRY, list.size());
        // There is one date range cell per DateRangeType constant, padded the same way; for
        // example, 5 constants in 3 columns leave 2 in the last row, so 1 blank is added.
        final int length = DateRangeType.values().length;
        int dateRemainder;
        if (this.columnCount > 0) {
            dateRemainder = length % this.columnCount;
        }
        else {
            dateRemainder = 0;
        }
        int datePadding;
        if (dateRemainder > 0) {
            datePadding = this.columnCount - dateRemainder;
        }
        else {
            datePadding = 0;
        }
        for (int k = 0; k < length; ++k) {
            list.add(ViewFactory.DATE_RANGE_ENTRY);
        }
        for (int l = 0; l < datePadding; ++l) {
            list.add(ViewFactory.BLANK);
        }
        list.add(ViewFactory.OWNERS_HEADER);
        hashMap.put(ViewFactory.OWNED_BY_ME, list.size());
        list.add(ViewFactory.OWNED_BY_ME);
        hashMap.put(ViewFactory.NOT_OWNED_BY_ME, list.size());
        list.add(ViewFactory.NOT_OWNED_BY_ME);
        // Both collections are replaced together, so indices and factories stay consistent for
        // later lookups.
        this.viewFactories = ImmutableList.copyOf(list);
        this.positionByFactory = ImmutableMap.copyOf(hashMap);
    }
    
    /**
     * Loads the entry types on first use. The count is one less than viewFactories while no team
     * drive term is set, because the TEAM_DRIVE row is then skipped.
     */
    @Override
    public final int getItemCount() {
        if (this.entryTypes == null) {
            this.loadEntryTypes();
        }
        return this.viewFactories.size() - ((this.expandItem != null) ? 0 : 1);
    }
    
    /**
     * The view type is an index into viewFactories, as returned by getItemViewType, so the factory
     * at that index builds the view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final ViewFactory viewFactory = this.viewFactories.get(n);
        final View viewFromFactory = viewFactory.createView(this, viewGroup);
        viewFromFactory.setFocusable(viewFactory.isFocusable());
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(viewFromFactory) {};
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder u, final int n) {
        // Maps the position to its list index to pick the factory, but bind still receives the
        // adapter position n.
        final int viewType = this.getItemViewType(n);
        this.viewFactories.get(viewType).bind(this, u, n);
    }
    
    /**
     * Returns the index in viewFactories for adapter position n. That is n itself when a team
     * drive term exists and n + 1 otherwise, so position 0 then maps to the file type header at
     * index 1.
     */
    @Override
    public final int getItemViewType(final int n) {
        if (this.entryTypes == null) {
            this.loadEntryTypes();
        }
        int offset;
        if (this.expandItem != null) {
            offset = 0;
        }
        else {
            offset = 1;
        }
        return offset + n;
    }
    
    public final boolean isEntryAt(final int n) {
        if (this.entryTypes == null) {
            this.loadEntryTypes();
        }
        // True for the header and expand rows, which are not keys in positionByFactory:
        // ZeroStateSpanSizeLookup gives them the whole row, the grid cells one column.
        return !this.positionByFactory.containsKey(this.viewFactories.get(this.getItemViewType(n)));
    }
    
    /**
     * Reads the current criterion set's search term and remembers its first TeamDriveShortcutTerm.
     * It then waits for the entry type Future, rebuilds the layout and reports a full change.
     * Future.get blocks the calling thread until the entry types are ready, and an interruption or
     * a failed computation is rethrown as RuntimeException.
     */
    public final void loadEntryTypes() {
        CachedSearchTerm cachedTerm;
        if (this.searchStateProvider.getCriterionSet() == null) {
            cachedTerm = null;
        }
        else {
            cachedTerm = this.searchStateProvider.getCriterionSet().getSearchTerm();
        }
        TeamDriveShortcutTerm expandItem = null;
        // Breaking out of the labeled block keeps the match. Falling through after the loop resets
        // expandItem to null, as does having no cached term.
        search: {
            if (cachedTerm != null) {
                final Iterator iterator = cachedTerm.term.extraShortcutTerms.iterator();
                while (iterator.hasNext()) {
                    final Term next = (Term)iterator.next();
                    if (next instanceof TeamDriveShortcutTerm) {
                        expandItem = (TeamDriveShortcutTerm)next;
                        break search;
                    }
                }
            }
            expandItem = null;
        }
        this.expandItem = expandItem;
        // Positions recorded before a reload refer to the old layout, so they are dropped.
        this.pendingPositions.clear();
        try {
            this.entryTypes = this.entryTypeFuture.get();
        }
        catch (InterruptedException | ExecutionException ex) {
            throw new RuntimeException("Could not load entry types", (Throwable)ex);
        }
        // The rebuild happens before notifyChanged, so observers see the new layout when they
        // query counts and view types.
        this.rebuildViewTypes();
        this.mObservable.notifyChanged();
    }
    
    /**
     * Flips term in the current search, logs the tap and records whether the term was added. It
     * then builds the new SearchTerm, announces the change for accessibility where needed, and
     * commits it. getCriterionSet() must return a non-null value when this runs.
     */
    public final void toggleSelection(final View view, final Term term, final boolean selected, final int n) {
        final CachedSearchTerm cachedTerm = this.searchStateProvider.getCriterionSet().getSearchTerm();
        boolean adding;
        // Adding means no cached term exists or it does not already contain this term; with no
        // cached term this is true.
        if (cachedTerm == null || !cachedTerm.term.shortcutTerms.contains(term)) {
            adding = true;
        }
        else {
            adding = false;
        }
        final UiEventTracker eventLogger = this.eventLogger;
        final TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        int impressionCode;
        // The logged impression code depends on selected, while the attached payload records
        // adding.
        if (selected) {
            impressionCode = 2432;
        }
        else {
            impressionCode = 2431;
        }
        builder.impressionCode = impressionCode;
        final TrackerEvent build = builder.addModifier(new SelectionLogConfigurer(adding)).build();
        final Tracker tracker = eventLogger.tracker;
        tracker.trackEventWithParams(new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI), build);
        // Position n is queued when the term is being added and removed from the queue when it is
        // being taken out.
        this.updatePendingPosition(n, adding);
        SearchTerm currentTerm;
        if (cachedTerm != null) {
            currentTerm = cachedTerm.term;
        }
        else {
            currentTerm = null;
        }
        SearchTerm newTerm;
        if (currentTerm != null) {
            final ImmutableSet shortcutTerms = currentTerm.shortcutTerms;
            final HashSet<Term> terms = new HashSet<Term>(shortcutTerms);
            // Shortcut terms {A, B} with term B become {A}, and with term C they become {A, B, C}.
            // The text and extra shortcut terms carry over unchanged.
            if (shortcutTerms.contains(term)) {
                terms.remove(term);
            }
            else {
                // replace the counterpart of a copyable term
                if (term instanceof Copyable) {
                    final Copyable copy = ((Copyable)term).copy();
                    if (shortcutTerms.contains(copy)) {
                        terms.remove(copy);
                    }
                }
                terms.add(term);
            }
            final ImmutableSet<Term> termSet = ImmutableSet.copyOf(terms);
            if (termSet == null) {
                throw new NullPointerException();
            }
            newTerm = new SearchTerm(currentTerm.textExpression, termSet, currentTerm.extraShortcutTerms);
        }
        else {
            // With no cached term, the new search has empty text and just this one term.
            newTerm = SearchTerm.of("", new SingletonImmutableSet(term));
        }
        // A deselection that still leaves text or shortcuts is committed without an announcement.
        // Selections, and deselections that empty the query, are announced first.
        if (!selected) {
            boolean blankText = true;
            if (!newTerm.textExpression.trim().isEmpty()) {
                blankText = false;
            }
            final boolean noShortcuts = newTerm.shortcutTerms.isEmpty();
            boolean emptyQuery = blankText;
            if (!noShortcuts) {
                emptyQuery = false;
            }
            if (!emptyQuery) {
                this.commitSelection(newTerm, selected, n);
                return;
            }
        }
        // Which string resource is announced depends on adding, not on selected.
        AccessibilityUtils.announceResId(this.context, view, adding ? 2131887825 : 2131887826);
        this.commitSelection(newTerm, selected, n);
    }
    
    /**
     * Removes one occurrence of n before the optional add, so a position added only through this
     * method appears at most once in the queue.
     */
    public final void updatePendingPosition(final int n, final boolean b) {
        this.pendingPositions.remove(Integer.valueOf(n));
        if (b) {
            this.pendingPositions.add(n);
        }
    }
    
    public static final class ZeroStateSearchAdapterParams
    {
        public final AccountId accountSource;
        public final CachingContactInfoLoader entryTypeStore;
        public final ContactPhotoLoader layoutCalculator;
        public final Context context;
        public final EntryTypeManager entryTypeSource;
        public final Set<QueryAttacher> selectionListeners;
        public final ActionBarView.ActionBarListener selectionHandler;
        public final NavigationPathHolder searchStateProvider;
        public final Activity activity;
        public final Provider<AccountId> accountProvider;
        public final UiEventTracker eventLogger;
        
        /**
         * Stores the arguments without null checks; the set parameter becomes selectionListeners.
         */
        @Inject
        public ZeroStateSearchAdapterParams(final AccountId accountSource, final CachingContactInfoLoader entryTypeStore, final ContactPhotoLoader layoutCalculator, final Context context, final EntryTypeManager entryTypeSource, final Set<QueryAttacher> set, final ActionBarView.ActionBarListener selectionHandler, final NavigationPathHolder searchStateProvider, final Activity activity, final Provider<AccountId> accountProvider, final UiEventTracker eventLogger) {
            super();
            this.accountSource = accountSource;
            this.entryTypeStore = entryTypeStore;
            this.layoutCalculator = layoutCalculator;
            this.context = context;
            this.entryTypeSource = entryTypeSource;
            this.selectionListeners = set;
            this.selectionHandler = selectionHandler;
            this.searchStateProvider = searchStateProvider;
            this.activity = activity;
            this.accountProvider = accountProvider;
            this.eventLogger = eventLogger;
        }
    }
}
