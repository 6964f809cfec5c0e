/*
 * Keeps the document list's navigation path, a list of path elements that each pair a criterion
 * set with a mode, and turns user actions into new paths. Folder opens, filter picks, team drive
 * picks and path taps each build a candidate path and pass it to navigateToPath, which allows
 * growth by at most one element and skips unchanged paths before updateNavigationPath stores it,
 * starts an async loader and notifies the host. Search requests go through applySearch or straight
 * to showSearchResults, which builds a search path and attaches a callback to the results of a
 * reused or newly added OnlineSearchFragment. restoreState sets shouldSync and the initial path,
 * and start later reads shouldSync. Requery calls go through a rate-limited executor that
 * onDestroy stops.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.app.model.navigation.SearchCriterion;
import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;
import com.google.android.apps.docs.app.model.navigation.TeamDriveCriterion;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.fragment.OnlineSearchFragment;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import unnamed.MoreExecutors;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class DocListControllerImpl implements DocListController {
    /**
     * Built once in the static initializer with category search and action searchFullText; it is
     * the only one of the three shared events that is public.
     */
    public static final TrackerEvent searchFullTextEvent;
    /**
     * Set to 3000 in the static initializer; despite the name it only sets the delay of
     * delayedExecutor, which postpones the per-search tracking runnable.
     */
    private static long requeryDelayMillis;
    private static TrackerEvent collectionsEvent;
    private static TrackerEvent backPressedEvent;
    /**
     * Holds the selected entry: navigateToPath clears it on every real path change, and
     * onDocumentOpened checks its entry field to choose between changing the selection and opening
     * the document.
     */
    public final SelectedEntryTracker navigator;
    public final Provider<AccountId> accountProvider;
    /**
     * Receives onNavigationUpdated after each path update, onSyncRequested from start, and the
     * intent or finish request from navigateUp.
     */
    public final DocListController.ViewCallbacks host;
    public final UiEventTracker eventLogger;
    public final Activity activity;
    public final Lazy<DocumentOpenerLauncher> lazyFilterManager;
    private SyncAccountTracker syncManager;
    /**
     * The one place the current path lives; every navigation in this class ends by writing it
     * through updateNavigationPath.
     */
    NavigationPathHolder navigationPathStore;
    /**
     * Loaded from the myDriveNotRootTask extra in restoreState; when true, navigateBack at a
     * single-element path returns false instead of resetting to the default path.
     */
    private boolean myDriveNotRoot;
    /**
     * Computed near the end of restoreState and read only by start, so a sync request happens only
     * when restoreState ran first.
     */
    private boolean shouldSync = false;

    /**
     * Holds the RateLimitedExecutorImpl that wraps requeryTask: requery calls start on it and
     * onDestroy calls stop.
     */
    private Lifecycle requeryExecutor;
    private CriterionFactory navigationCriterionFactory;
    /**
     * Builds the base, account-and-sort and children-of criterion sets that every new path element
     * here is made from.
     */
    private CriterionSetBuilder criterionFactory;
    private Lazy<ContentResolverHelper> lazyLocalStore;
    private AccountHolder syncPrefs;
    /**
     * Caches the OnlineSearchFragment serving the current search; its tracker.enabled flag decides
     * whether online search runs at all.
     */
    private OnlineSearchFragment.SearchHolder searchFragmentHolder;
    private TrashNavigationManager trashNavigation;
    private EntryImpressions eventContextFactory;
    private FeatureConfig searchConfig;
    /**
     * Its canDeleteForever, canEmptyTrash and trashEnabled flags pick the branch openEntry takes
     * for entries that cannot simply be opened.
     */
    private TrashOptionManager trashOptions;
    /**
     * openEntry gives its DocumentOpener to this recorder, which runs it at once when currentState
     * is set and otherwise queues it in pendingListeners.
     */
    private SyncStateRecorder syncStateRecorder;
    private AsyncTaskRunner taskRunner;
    private DocListFilterProvider defaultFilterProvider;
    /**
     * Created first in the constructor because the rate-limited executor built later wraps this
     * exact instance.
     */
    private Runnable requeryTask;
    private DelayedCallbackScheduler icingLogger;
    private AppIndexingOperations icingHelper;
    private DelayedExecutor delayedExecutor;

    static {
        // Each shared event is built once; callers that add a label or modifier copy it into a new
        // builder first, as openEntry and onPathSelected do with collectionsEvent.
        TrackerEventBuilder.Builder collectionsBuilder = new TrackerEventBuilder.Builder();
        collectionsBuilder.category = "doclist";
        collectionsBuilder.action = "collections";
        collectionsBuilder.impressionCode = 1579;
        collectionsEvent = collectionsBuilder.build();
        TrackerEventBuilder.Builder backPressedBuilder = new TrackerEventBuilder.Builder();
        backPressedBuilder.category = "doclist";
        backPressedBuilder.action = "backPressed";
        backPressedBuilder.impressionCode = 1563;
        backPressedEvent = backPressedBuilder.build();
        TrackerEventBuilder.Builder searchBuilder = new TrackerEventBuilder.Builder();
        searchBuilder.category = "search";
        searchBuilder.action = "searchFullText";
        searchBuilder.impressionCode = 1632;
        searchFullTextEvent = searchBuilder.build();
        // Three seconds converted with TimeUnit gives 3000 milliseconds.
        requeryDelayMillis = TimeUnit.SECONDS.toMillis(3L);
    }

    /**
     * Takes the executor that the rate-limited requery runs on as a parameter; the injected
     * constructor supplies the main-thread executor.
     */
    private DocListControllerImpl(SyncAccountTracker syncManager, Provider<AccountId> accountProvider,
            SelectedEntryTracker navigator, NavigationPathHolder navigationPathStore,
            DocListController.ViewCallbacks host, OnlineSearchFragment.SearchHolder searchFragmentHolder,
            CriterionFactory navigationCriterionFactory, Activity activity, UiEventTracker eventLogger,
            Executor executor, FlagStore flagStore, CriterionSetBuilder criterionFactory,
            Lazy lazyLocalStore, AccountHolder syncPrefs,
            DocListFilterProvider defaultFilterProvider,
            Lazy lazyFilterManager, EntryImpressions eventContextFactory, FeatureConfig searchConfig,
            TrashOptionManager trashOptions, SyncStateRecorder syncStateRecorder, AsyncTaskRunner taskRunner,
            TrashNavigationManager trashNavigation, DelayedCallbackScheduler icingLogger,
            AppIndexingOperations icingHelper) {
        this.requeryTask = new RefreshTask(this);
        this.syncManager = syncManager;
        this.accountProvider = accountProvider;
        this.navigator = navigator;
        this.navigationPathStore = navigationPathStore;
        this.host = host;
        this.searchFragmentHolder = searchFragmentHolder;
        this.navigationCriterionFactory = navigationCriterionFactory;
        this.activity = activity;
        this.taskRunner = taskRunner;
        this.trashNavigation = trashNavigation;
        // A null eventLogger fails here at construction rather than at the first tracked event;
        // searchConfig gets the same check below.
        if (eventLogger == null) {
            throw new NullPointerException();
        }
        this.eventLogger = eventLogger;
        this.criterionFactory = criterionFactory;
        this.lazyLocalStore = lazyLocalStore;
        this.syncPrefs = syncPrefs;
        if (searchConfig == null) {
            throw new NullPointerException();
        }
        this.searchConfig = searchConfig;
        this.trashOptions = trashOptions;
        this.syncStateRecorder = syncStateRecorder;
        this.icingLogger = icingLogger;
        this.icingHelper = icingHelper;
        // The rate limit comes from a flag read for the account current at construction, so the
        // account provider must already answer here. For a flag of 2 seconds, convert yields 2000
        // milliseconds as the executor's limit.
        Duration duration = flagStore.getFlagValue(CommonFeature.REQUERY_RATE_LIMIT, accountProvider.get());
        long convert = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
        requeryExecutor = new RateLimitedExecutorImpl(requeryTask, convert, executor,
                "DocListController.requery()");
        this.defaultFilterProvider = defaultFilterProvider;
        this.lazyFilterManager = lazyFilterManager;
        this.eventContextFactory = eventContextFactory;
        // new Handler() binds to the looper of the constructing thread, so construction must
        // happen on a thread that has a Looper.
        delayedExecutor = new DelayedExecutor(new Handler(), requeryDelayMillis);
    }

    @Inject
    public DocListControllerImpl(SyncAccountTracker syncManager, Provider<AccountId> accountProvider,
            SelectedEntryTracker navigator, NavigationPathHolder navigationPathStore,
            DocListController.ViewCallbacks host, OnlineSearchFragment.SearchHolder searchFragmentHolder,
            CriterionFactory navigationCriterionFactory, Activity activity, UiEventTracker eventLogger,
            Lifecycle.Factory lifecycle, FlagStore flagStore, CriterionSetBuilder criterionFactory,
            Lazy<ContentResolverHelper> lazyLocalStore, AccountHolder syncPrefs,
            DocListFilterProvider defaultFilterProvider, PickerBinding pickerBinding,
            Lazy<DocumentOpenerLauncher> lazyFilterManager, EntryImpressions eventContextFactory,
            FeatureConfig searchConfig, TrashOptionManager trashOptions,
            SyncStateRecorder syncStateRecorder, AsyncTaskRunner taskRunner,
            TrashNavigationManager trashNavigation, DelayedCallbackScheduler icingLogger,
            AppIndexingOperations icingHelper) {
        // Delegates to the private constructor, passing MainThreadUtils.mainExecutor as the
        // executor for rate-limited requeries.
        this(syncManager, accountProvider, navigator, navigationPathStore, host, searchFragmentHolder,
                navigationCriterionFactory, activity, eventLogger, MainThreadUtils.mainExecutor, flagStore,
                criterionFactory, lazyLocalStore, syncPrefs, defaultFilterProvider, lazyFilterManager,
                eventContextFactory, searchConfig, trashOptions, syncStateRecorder, taskRunner,
                trashNavigation, icingLogger, icingHelper);
    }

    /**
     * Copies every non-search criterion in order, drops duplicates and any old SearchCriterion,
     * then appends one new SearchCriterion. For {account A, filter F, search "old"} and term
     * "new", the result is {A, F, search "new"}, so a set never carries two search criteria.
     */
    private final CriterionSet addSearchCriterion(CachedSearchTerm cachedSearchTerm, CriterionSet set) {
        SearchCriterion searchCriterion = new SearchCriterion(cachedSearchTerm);
        CriterionList criterionList = new CriterionList();
        for (Criterion criterion : set) {
            if (!(criterion instanceof SearchCriterion) && !criterionList.criteria.contains(criterion)) {
                criterionList.criteria.add(criterion);
            }
        }
        if (!criterionList.criteria.contains(searchCriterion)) {
            criterionList.criteria.add(searchCriterion);
        }
        return new CriterionSetImpl(criterionList.criteria);
    }

    /**
     * Picks the search mode for a term when the current mode is not yet a search mode. With search
     * config enabled, text "" plus only team drive shortcuts stays in zero state, while text
     * "report" or any other shortcut gives active search.
     */
    private final NavigationPathElement.Mode resolveSearchMode(NavigationPathElement.Mode mode,
            SearchTerm searchTerm) {
        if (mode.isSearchMode) {
            return mode;
        }
        // With searchConfig disabled there is no zero state at all; every non-search mode jumps to
        // active search.
        if (!searchConfig.enabled) {
            return NavigationPathElement.Mode.ACTIVE_SEARCH;
        }
        // Whitespace-only text counts as empty because of trim, so "   " with no shortcuts yields
        // zero state.
        boolean z = searchTerm.textExpression.trim().isEmpty() && searchTerm.shortcutTerms.isEmpty();
        if (z) {
            return NavigationPathElement.Mode.ZERO_STATE_SEARCH;
        }
        // Only team drive shortcuts without text keep the zero state.
        boolean z2 = searchTerm.textExpression.trim().isEmpty();
        // z2 starts false whenever there is text, so the loop can only confirm zero state for
        // empty text. Text "" with {team drive X} keeps zero state, and text "" with {team drive
        // X, a date shortcut} becomes active search.
        Iterator it = searchTerm.shortcutTerms.iterator();
        while (it.hasNext()) {
            if (!(((Term) it.next()) instanceof TeamDriveShortcutTerm)) {
                z2 = false;
                break;
            }
        }
        return !z2 ? NavigationPathElement.Mode.ACTIVE_SEARCH : NavigationPathElement.Mode.ZERO_STATE_SEARCH;
    }

    /**
     * Also records the folder as opened now (its last-viewed time) before building the child path,
     * a side effect callers rely on.
     */
    private final ImmutableList<NavigationPathElement> pathForEntry(EntrySpec entrySpec) {
        lazyLocalStore.get().recordOpen(entrySpec);
        // The child element uses COLLECTION mode and is appended after the current path elements,
        // one level deeper than the current folder.
        CriterionSet buildForChildrenOf = criterionFactory.buildForChildrenOf(entrySpec);
        return NavigationPathUtils.appendPath(navigationPathStore.getPathElements(), buildForChildrenOf,
                NavigationPathElement.Mode.COLLECTION);
    }

    /**
     * z marks a cleared search. When set, the path pops its last element if the parent already has
     * the requested mode; otherwise path and current mode stay. When not set, a base element is
     * pushed only when the requested mode differs from the current one.
     */
    private final void applySearch(SearchTerm searchTerm, NavigationPathElement.Mode mode, boolean z) {
        List list;
        List pathElements = navigationPathStore.getPathElements();
        NavigationPathElement.Mode currentMode = NavigationPathUtils.getCurrentMode(navigationPathStore);
        if (z) {
            // The path must not be empty here, since subList(0, -1) on an empty list throws.
            List parentElements = pathElements.subList(0, pathElements.size() - 1);
            NavigationPathElement navigationPathElement = (NavigationPathElement) Iterables.getLast(parentElements, null);
            NavigationPathElement.Mode parentMode;
            // A path with no parent element is treated as if its parent were a COLLECTION.
            if (navigationPathElement == null) {
                parentMode = NavigationPathElement.Mode.COLLECTION;
            } else {
                parentMode = navigationPathElement.mode;
            }
            if (mode.equals(parentMode)) {
                list = parentElements;
            } else {
                list = pathElements;
                mode = currentMode;
            }
        } else {
            // Example: current mode COLLECTION and requested ACTIVE_SEARCH pushes a base-criteria
            // element in ACTIVE_SEARCH mode; if the modes already match, the existing path is
            // reused unchanged.
            list = (!mode.equals(currentMode))
                    ? NavigationPathUtils.appendPath(
                            navigationPathStore.getPathElements(), new CriterionSetImpl(criterionFactory
                                    .buildBase(accountProvider.get()).criteria), mode) : pathElements;
        }
        showSearchResults(searchTerm, list, mode);
    }

    private final void showSearchResults(SearchTerm searchTerm, List<NavigationPathElement> list,
            NavigationPathElement.Mode mode) {
        // Each call posts a new tracking runnable for this term, run after the 3000 millisecond
        // delay of delayedExecutor.
        delayedExecutor.execute(new TrackerSessionRunnable(this, searchTerm));
        // A null or empty path is replaced by a single base element for the current account,
        // because buildPath needs at least one element.
        if (list == null || list.isEmpty()) {
            list = Collections
                    .singletonList(new NavigationPathElement(new CriterionSetImpl(criterionFactory
                            .buildBase(accountProvider.get()).criteria)));
        }
        // The search path is built before the fragment step, so the callback below gets the same
        // path whether the fragment is reused or replaced.
        ImmutableList buildPath = buildPath(new CachedSearchTerm(searchTerm, -1L), list, mode);
        OnlineSearchFragment.SearchHolder searchHolder = this.searchFragmentHolder;
        AccountId account = accountProvider.get();
        // A null account or term fails here, before any fragment transaction is started.
        if (account == null) {
            throw new NullPointerException();
        }
        if (searchTerm == null) {
            throw new NullPointerException();
        }
        ListenableFuture results;
        // With online search disabled the callback is still attached, but its future has already
        // failed with UnhandledStateException.
        if (!searchHolder.tracker.enabled) {
            results = Futures.immediateFailedFuture(new UnhandledStateException());
        } else {
            OnlineSearchFragment onlineSearchFragment;
            // The cached fragment wins; only when none is cached is the fragment manager asked for
            // one under the OnlineSearchFragment tag.
            if (searchHolder.fragment != null) {
                onlineSearchFragment = searchHolder.fragment;
            } else {
                onlineSearchFragment = (OnlineSearchFragment) ((HostActivity) searchHolder.context)
                        .fragments.host.fragmentManager.findFragmentByTag("OnlineSearchFragment");
            }
            // The existing fragment is reused only when it runs the same query for the same account.
            boolean sameSearch = false;
            if (onlineSearchFragment != null) {
                // A fragment without an accountName argument gets a null account, which never
                // equals the current one, so it is replaced.
                String string = ((Fragment) onlineSearchFragment).getArguments().getString("accountName");
                AccountId fragmentAccount;
                if (string == null) {
                    fragmentAccount = null;
                } else {
                    fragmentAccount = new AccountId(string);
                }
                if (account.equals(fragmentAccount)) {
                    // Each side merges its text with its own formatted shortcut terms using a
                    // fresh Date; the fragment is reused only when those strings match and the
                    // extra shortcut sets are equal.
                    Date date = new Date();
                    String query = searchTerm.mergeWith(
                            TermsFormatter.formatTerms(searchTerm.shortcutTerms, date, false));
                    SearchTerm searchTerm2 = onlineSearchFragment.getSearchTerm();
                    Date date1 = new Date();
                    if (query.equals(searchTerm2.mergeWith(
                            TermsFormatter.formatTerms(searchTerm2.shortcutTerms, date1, false)))
                            && searchTerm.extraShortcutTerms
                                    .equals(onlineSearchFragment.getSearchTerm().extraShortcutTerms)) {
                        sameSearch = true;
                    }
                }
            }
            if (sameSearch) {
                searchHolder.fragment = onlineSearchFragment;
            } else {
                FragmentManager2 fragmentManager = ((HostActivity) searchHolder.context)
                        .fragments.host.fragmentManager;
                // The stale fragment is removed in its own transaction before the new one is added
                // under the same tag.
                if (onlineSearchFragment != null) {
                    fragmentManager.beginTransaction().remove(onlineSearchFragment).commit();
                }
                OnlineSearchFragment onlineSearchFragment2 = new OnlineSearchFragment();
                Bundle bundle = new Bundle();
                bundle.putString("accountName", account.name);
                Date date = new Date();
                bundle.putString("query", searchTerm.mergeWith(
                        TermsFormatter.formatTerms(searchTerm.shortcutTerms, date, false)));
                bundle.putSerializable("OnlineSearchFragment.SearchTerm", searchTerm);
                ((Fragment) onlineSearchFragment2).setArguments(bundle);
                fragmentManager.beginTransaction().add(onlineSearchFragment2, "OnlineSearchFragment").commit();
                searchHolder.fragment = onlineSearchFragment2;
            }
            results = searchHolder.fragment.results;
        }
        // DirectExecutor runs NavigationCallback on whichever thread completes the results future,
        // with the path and mode fixed at this call.
        Futures.addCallback(results, new NavigationCallback(this, buildPath, mode),
                MoreExecutors.DirectExecutor.INSTANCE);
    }

    /**
     * Returns true at the first EntriesFilterCriterion whose isMainFilter is false; an empty set,
     * or one with only main filters, returns false.
     */
    static boolean hasActiveEntriesFilter(CriterionSet criterionSet) {
        for (Criterion criterion : criterionSet) {
            if ((criterion instanceof EntriesFilterCriterion)
                    && !((EntriesFilterCriterion) criterion).isMainFilter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries of another account are only logged, and shared-with-me entries are skipped entirely.
     * Otherwise the isDownloaded and isReadOnly flags, together with the trash options, choose
     * between navigating into the entry, opening it, or showing the trashed-file dialog.
     */
    private final void openEntry(EntryFields entryFields, int i, DocumentOpenMethod documentOpenMethod) {
        EntrySpec entrySpec = entryFields.getEntrySpec();
        AccountId accountId2 = entryFields.getEntryAccountId();
        AccountId accountId3 = accountProvider.get();
        if (!accountId2.equals(accountId3)) {
            // Log.e runs only when LogConfig.level is 6 or lower; nothing is opened in this branch
            // either way.
            if (6 >= LogConfig.level) {
                Log.e("DocListController",
                        String.format(Locale.US,
                                "The entry account name %s is not the same as the activity account name %s.",
                                new Object[] { accountId2, accountId3 }));
            }
        } else if (!entryFields.isSharedWithMe()) {
            // isDownloaded true with isReadOnly false is handled as a folder: the collections
            // event gets label FromDoclist and the path grows by the entry's children element.
            if (entryFields.isDownloaded() && !entryFields.isReadOnly()) {
                TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(collectionsEvent);
                builder.label = "FromDoclist";
                trackWithParams(builder.addModifier(new EntryImpressionContributor(eventContextFactory, entryFields))
                        .build());
                navigateToPath(pathForEntry(entrySpec));
            } else if (!entryFields.isDownloaded()) {
                // A read-only entry that cannot be deleted forever opens the trashed-file dialog
                // only when canEmptyTrash is set; without it nothing happens.
                if (entryFields.isReadOnly() && !trashOptions.canDeleteForever) {
                    if (trashOptions.canEmptyTrash) {
                        Activity activity = this.activity;
                        SelectionItem selectionItem = new SelectionItem(entryFields);
                        DocumentOpenMethod openMethod = DocumentOpenMethod.OPEN;
                        Intent intent = new Intent(activity, OpenTrashedFileDialogActivity.class);
                        intent.putExtra("selectionItem", selectionItem);
                        intent.putExtra("documentOpenMethod", openMethod);
                        this.activity.startActivity(intent);
                    }
                } else {
                    SyncStateRecorder syncStateRecorder = this.syncStateRecorder;
                    SyncStateRecorder.Listener documentOpener = new DocumentOpener(this, entryFields, i,
                            documentOpenMethod);
                    // Opening waits for the first sync state: a known state runs the opener at
                    // once, otherwise it is queued until the recorder reports one.
                    if (syncStateRecorder.currentState != null) {
                        documentOpener.onStateChanged(syncStateRecorder.currentState);
                    } else {
                        syncStateRecorder.pendingListeners.add(documentOpener);
                    }
                }
            } else if (trashOptions.trashEnabled) {
                Activity activity = this.activity;
                SelectionItem selectionItem = new SelectionItem(entryFields);
                ImmutableList pathForEntry = pathForEntry(entrySpec);
                AccountId accountId4 = accountProvider.get();
                Intent trashedFileIntent = new Intent(activity, OpenTrashedFileDialogActivity.class);
                trashedFileIntent.putExtra("selectionItem", selectionItem);
                // The immutable path is copied into an ArrayList because
                // putParcelableArrayListExtra only accepts ArrayList.
                trashedFileIntent.putParcelableArrayListExtra("responsePath", new ArrayList<>(pathForEntry));
                trashedFileIntent.putExtra("accountName", accountId4.name);
                this.activity.startActivityForResult(trashedFileIntent, 3);
            }
        }
    }

    /**
     * A new path may be at most one element longer than the current one: from length 2, a length-3
     * path passes and length 4 throws IllegalArgumentException. An equal path is a no-op, so
     * selection, loader and host are left untouched.
     */
    private final void navigateToPath(ImmutableList<NavigationPathElement> immutableList) {
        if (immutableList == null) {
            throw new NullPointerException();
        } else if (immutableList.size() > navigationPathStore.getPathElements().size() + 1) {
            throw new IllegalArgumentException();
        } else if (!navigationPathStore.getPathElements().equals(immutableList)) {
            navigator.setEntrySpec(null);
            updateNavigationPath(immutableList);
        }
    }

    /**
     * Builds a one-element path of account plus default sort order straight from the builder's
     * array; since exactly one element was added, updateNavigationPath never sends it back here,
     * which ends the reset recursion.
     */
    private final void resetToDefaultPath() {
        ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder<>();
        immutableListBuilder.add(new NavigationPathElement(criterionFactory.buildForAccountAndSort(
                accountProvider.get(), defaultFilterProvider.getSortOrder())));
        immutableListBuilder.forceCopy = true;
        Object[] contents = immutableListBuilder.contents;
        int size = immutableListBuilder.size;
        ImmutableList immutableList;
        if (size == 0) {
            immutableList = RegularImmutableList.EMPTY;
        } else {
            immutableList = new RegularImmutableList<>(contents, size);
        }
        updateNavigationPath(immutableList);
    }

    /**
     * Replaces the last element with a searched copy of its criteria. For [A, B, C] with B in
     * active search, B becomes a ZERO_STATE_SEARCH element built from C's criteria plus a parent
     * term, giving [A, B', C']; otherwise the result is [A, B, C'].
     */
    final ImmutableList<NavigationPathElement> buildPath(CachedSearchTerm cachedSearchTerm,
            List<NavigationPathElement> list, NavigationPathElement.Mode mode) {
        // Requires a non-empty list; getLast on an empty list throws NoSuchElementException, which
        // is why showSearchResults fills empty paths first.
        CriterionSet criterionSet = Iterables.getLast(list).criterionSet;
        List subList = list.subList(0, list.size() - 1);
        NavigationPathElement navigationPathElement = (NavigationPathElement) Iterables.getLast(subList, null);
        NavigationPathElement.Mode mode2 = navigationPathElement == null
                ? NavigationPathElement.Mode.COLLECTION : navigationPathElement.mode;
        List appendPath;
        if (mode2 != null && mode2.isActiveSearch()) {
            CachedSearchTerm parentSearchTerm;
            // The parent term keeps the text but uses only the extra shortcuts. For shortcuts
            // {owner, team drive X} and extras {X}, the parent gets shortcuts {X} and extras {X},
            // since the set builders drop duplicates.
            if (!cachedSearchTerm.term.shortcutTerms.isEmpty()) {
                SearchTerm term = cachedSearchTerm.term;
                ImmutableSet extraShortcutTerms = cachedSearchTerm.term.extraShortcutTerms;
                if (extraShortcutTerms == null) {
                    throw new NullPointerException();
                }
                SearchTerm searchTerm = new SearchTerm(term.textExpression, extraShortcutTerms,
                        term.extraShortcutTerms);
                ImmutableSet extraShortcutTerms2 = cachedSearchTerm.term.extraShortcutTerms;
                ImmutableSet.Builder shortcutBuilder = new ImmutableSet.Builder<>();
                shortcutBuilder.addAll(searchTerm.shortcutTerms).addAll(extraShortcutTerms2);
                ImmutableSet.Builder extraBuilder = new ImmutableSet.Builder<>();
                extraBuilder.addAll(searchTerm.extraShortcutTerms).addAll(extraShortcutTerms2);
                parentSearchTerm = new CachedSearchTerm(new SearchTerm(searchTerm.textExpression,
                        shortcutBuilder.build(), extraBuilder.build()), -1L);
            } else {
                parentSearchTerm = cachedSearchTerm;
            }
            CriterionSet parentCriterionSet = addSearchCriterion(parentSearchTerm, criterionSet);
            // This branch runs only when a parent element exists, so subList has at least one
            // element and this inner subList is valid.
            appendPath = NavigationPathUtils.appendPath(subList.subList(0, subList.size() - 1),
                    parentCriterionSet, NavigationPathElement.Mode.ZERO_STATE_SEARCH);
        } else {
            appendPath = subList;
        }
        // A null mode, as restoreState passes when it has no path, is resolved from the store's
        // current mode and the term.
        if (mode == null) {
            mode = resolveSearchMode(NavigationPathUtils.getCurrentMode(navigationPathStore),
                    cachedSearchTerm.term);
        }
        return NavigationPathUtils.appendPath(appendPath, addSearchCriterion(cachedSearchTerm, criterionSet),
                mode);
    }

    @Override
    public final void start() {
        // The start task is posted to the main handler and runs after start returns, while the
        // sync request below reaches the host at once.
        TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
        NullCheckRunnable startTask = new NullCheckRunnable(this);
        taskScheduler.mainHandler.post(startTask);
        if (shouldSync) {
            host.onSyncRequested();
        }
    }

    @Override
    public final void restoreFromIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            ArrayList parcelableArrayList = intent.getExtras().getParcelableArrayList("navigationPath");
            ImmutableList<NavigationPathElement> immutableList;
            if (parcelableArrayList == null) {
                immutableList = null;
            } else {
                immutableList = immutableListFromPath(parcelableArrayList);
            }
            navigateToPath(immutableList);
        }
    }

    /**
     * z marks a fresh start with no saved bundle, in which case intent extras are used instead. A
     * search intent carries its term in query, and its app_data bundle then replaces the bundle
     * for all later reads. The path, search term and collection spec then choose between showing
     * search results, opening a folder, restoring a path or building the root.
     */
    @Override
    public final void restoreState(Bundle bundle, Intent intent) {
        SearchTerm searchTerm;
        ImmutableList<NavigationPathElement> immutableList;
        boolean z = bundle == null;
        if (z && intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (bundle.containsKey("query")) {
            SearchTerm searchTerm2 = new SearchTerm(bundle.getString("query"),
                    (ImmutableSet) EmptyImmutableSet.INSTANCE,
                    (ImmutableSet) EmptyImmutableSet.INSTANCE);
            // Missing app_data swaps in an empty bundle, so the later reads of navigationPath,
            // collectionEntrySpec and mainFilter all find nothing.
            Bundle bundle2 = bundle.getBundle("app_data");
            if (bundle2 == null) {
                bundle = new Bundle();
                searchTerm = searchTerm2;
            } else {
                bundle = bundle2;
                searchTerm = searchTerm2;
            }
        } else {
            searchTerm = null;
        }
        navigator.restoreState(bundle);
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("navigationPath");
        if (parcelableArrayList == null) {
            immutableList = null;
        } else {
            immutableList = immutableListFromPath(parcelableArrayList);
        }
        // When restoring saved state, the term comes only from the last path element and overrides
        // any query term. A saved path ending in a search for budget yields budget; one ending
        // without a search yields null.
        if (!z && immutableList != null && !immutableList.isEmpty()) {
            CachedSearchTerm cachedSearchTerm = (immutableList
                    .get(immutableList.size() - 1)).criterionSet.getSearchTerm();
            if (cachedSearchTerm != null) {
                searchTerm = cachedSearchTerm.term;
            } else {
                searchTerm = null;
            }
        }
        this.myDriveNotRoot = bundle.getBoolean("myDriveNotRootTask", false);
        EntrySpec entrySpec2 = (EntrySpec) bundle.getParcelable("collectionEntrySpec");
        AccountId accountId2 = accountProvider.get();
        if (searchTerm != null) {
            List list;
            NavigationPathElement.Mode mode;
            if (immutableList != null) {
                NavigationPathElement navigationPathElement = Iterables.getLast(immutableList, null);
                if (navigationPathElement == null) {
                    mode = NavigationPathElement.Mode.COLLECTION;
                } else {
                    mode = navigationPathElement.mode;
                }
            } else {
                mode = null;
            }
            // On a fresh start the intent path is not used as the list, so showSearchResults falls
            // back to a base element, but its last element's mode is still passed.
            list = z ? null : immutableList;
            showSearchResults(searchTerm, list, mode);
        } else if (z && entrySpec2 != null) {
            CriterionSet buildForChildrenOf = criterionFactory.buildForChildrenOf(entrySpec2);
            ImmutableList path;
            if (immutableList != null) {
                path = NavigationPathUtils.appendPath(immutableList, buildForChildrenOf,
                        NavigationPathElement.Mode.COLLECTION);
            } else {
                // One element is checked and copied, so length is always 1 here and the EMPTY
                // branch is not taken.
                Object[] elements = ArrayUtils2.checkElementsNotNull(
                        new Object[] { new NavigationPathElement(buildForChildrenOf) }, 1);
                int length = elements.length;
                if (length == 0) {
                    path = RegularImmutableList.EMPTY;
                } else {
                    path = new RegularImmutableList<>(elements, length);
                }
            }
            updateNavigationPath(path);
        } else if (immutableList != null && immutableList.size() > 0) {
            updateNavigationPath(immutableList);
        } else {
            EntriesFilter entriesFilter = (EntriesFilter) bundle.getSerializable("mainFilter");
            // A bundle without mainFilter falls back to the factory's sortSpec for the root
            // element.
            EntriesFilter filter = entriesFilter != null ? entriesFilter : criterionFactory.sortSpec;
            Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] {
                    new NavigationPathElement(criterionFactory.buildForAccountAndSort(accountId2, filter)) }, 1);
            int length = elements.length;
            ImmutableList path;
            if (length == 0) {
                path = RegularImmutableList.EMPTY;
            } else {
                path = new RegularImmutableList<>(elements, length);
            }
            updateNavigationPath(path);
        }
        List pathElements = navigationPathStore.getPathElements();
        // Account saving and the sync decision happen only for a single-element path with no
        // parent collection.
        if (pathElements.size() == 1 && !navigationPathStore.isEmpty()
                && ((NavigationPathElement) pathElements.get(0)).criterionSet.getChildrenOfCollection() == null) {
            syncManager.saveSelectedAccount(accountId2);
            // Example: a fresh start with triggerSync true syncs; a restored state with
            // triggerSync true still syncs, but only when the account has never synced.
            this.shouldSync = (z && bundle.getBoolean("triggerSync", false))
                    || hasNeverSynced(accountId2);
        }
    }

    private final boolean hasNeverSynced(AccountId accountId) {
        // Never synced means the account's preferences lack the lastContentSyncMilliseconds_v2
        // key, whatever value it would hold.
        return !syncPrefs.account.getPreferences(accountId).contains("lastContentSyncMilliseconds_v2");
    }

    @Override
    public final void onNavigate(NavigationPathElement.Mode mode, EntriesFilter entriesFilter) {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        int iconResId = entriesFilter.getIconResId();
        // Impression code and icon modifier are added only for a nonzero icon id, category and
        // action only for a non-empty name; with neither, the event from the bare builder is still
        // tracked.
        if (iconResId != 0) {
            builder.impressionCode = 1211;
            builder = builder.addModifier(new IntFieldSetter(iconResId));
        }
        String displayName = entriesFilter.getDisplayName();
        if (!TextUtils.isEmpty(displayName)) {
            builder.category = "doclist";
            builder.action = displayName;
        }
        trackWithParams(builder.build());
        Object[] elements = { new NavigationPathElement(
                criterionFactory.buildForAccountAndSort(accountProvider.get(), entriesFilter), mode) };
        // The loop runs once, for index 0, checking the single element is not null.
        for (int i = 0; i <= 0; i++) {
            ArrayUtils2.checkElementNotNull(elements[i], i);
        }
        navigateToPath(new RegularImmutableList(elements, 1));
        TrashNavigationManager trashNavigationManager = this.trashNavigation;
        // The team drive theme is used when the sheet settings enable it, otherwise the default
        // state; the second argument is false in both cases.
        trashNavigationManager
                .updateState(
                        trashNavigationManager.sheetSettings.teamDriveThemeEnabled
                                ? trashNavigationManager.sheetSettings.teamDriveTheme
                                : trashNavigationManager.defaultState,
                        false);
    }

    @Override
    public final void onResourceSpecSelected(ResourceSpec resourceSpec) {
        if (resourceSpec == null) {
            throw new NullPointerException();
        }
        CriterionList criterionList = criterionFactory.buildBase(resourceSpec.accountId);
        TeamDriveCriterion teamDriveCriterion = new TeamDriveCriterion(resourceSpec.resourceId);
        if (!criterionList.criteria.contains(teamDriveCriterion)) {
            criterionList.criteria.add(teamDriveCriterion);
        }
        SimpleCriterion inTrashCriterion = SimpleCriterion.criteriaByKind.get("inTrash");
        // The inTrash entry must exist in SimpleCriterion.criteriaByKind; if it is missing the
        // call fails with NullPointerException.
        if (inTrashCriterion == null) {
            throw new NullPointerException();
        }
        if (!criterionList.criteria.contains(inTrashCriterion)) {
            criterionList.criteria.add(inTrashCriterion);
        }
        Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] { new NavigationPathElement(
                new CriterionSetImpl(criterionList.criteria), NavigationPathElement.Mode.COLLECTION) }, 1);
        int length = elements.length;
        ImmutableList path;
        if (length == 0) {
            path = RegularImmutableList.EMPTY;
        } else {
            path = new RegularImmutableList<>(elements, length);
        }
        navigateToPath(path);
    }

    @Override
    public final void onEntrySelected(EntryFields entryFields) {
        navigator.setEntrySpec(entryFields.getEntrySpec());
    }

    @Override
    public final void onDocumentOpened(EntryFields entryFields, int i, DocumentOpenMethod documentOpenMethod) {
        int isDownloaded;
        if (host.canOpenInline()) {
            openEntry(entryFields, i, documentOpenMethod);
        } else if (navigator.entry != null) {
            if (documentOpenMethod != null && documentOpenMethod != DocumentOpenMethod.OPEN) {
                host.onDocumentOpenRequested(entryFields, documentOpenMethod);
            } else {
                navigator.setEntrySpec(entryFields.getEntrySpec());
            }
        } else {
            System.currentTimeMillis();
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.category = "doclist";
            builder.action = "documentOpeningStarted";
            builder.impressionCode = 1582;
            TrackerEventBuilder.Builder addModifier = builder.addModifier(
                    new EntryImpressionContributor(eventContextFactory, entryFields));
            // Views are recorded for app indexing only above API 19 and with the indexing flag on;
            // despite its name, isDownloaded holds that result.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
                    && icingHelper.flagSet.isEnabled(AppIndexingOperations.ENABLED_FLAG)) {
                isDownloaded = 1;
            } else {
                isDownloaded = 0;
            }
            if (isDownloaded != 0) {
                AppIndexingOperations appIndexingOperations = icingHelper;
                String fileName = entryFields.getFileName();
                String valueOf = String.valueOf("https://icing.drive.google.com/open?id=");
                String valueOf2 = String.valueOf(entryFields.getLocalSpec().localId);
                // The recorded view pairs the file name with a fixed prefix followed by the
                // entry's local id.
                appIndexingOperations.recordView(fileName,
                        valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf));
            }
            DelayedCallbackScheduler delayedCallbackScheduler = icingLogger;
            // For legacy entries the event also carries the action item types parsed from the
            // current filter criteria of the scheduler's tracker.
            if (entryFields instanceof LegacyEntry) {
                SearchState fromParsed = SearchState.fromParsed(
                        NavigationPathUtils.getFilterCriteria(delayedCallbackScheduler.tracker));
                addModifier.addModifier(new ActionItemSearchModifier(
                        (LegacyEntry) entryFields, fromParsed.filters.actionItemTypes, null));
            }
            trackWithParams(addModifier.build());
            openEntry(entryFields, i, documentOpenMethod);
        }
    }

    @Override
    public final void onSearchResult(SearchTerm searchTerm) {
        boolean z = false;
        NavigationPathElement.Mode currentMode = NavigationPathUtils.getCurrentMode(navigationPathStore);
        if (!currentMode.isSearchMode) {
            currentMode = resolveSearchMode(currentMode, searchTerm);
        } else {
            if (!currentMode.isActiveSearch()) {
                if (searchTerm.textExpression.trim().isEmpty() && searchTerm.shortcutTerms.isEmpty()) {
                    z = true;
                }
            }
            if (z) {
                currentMode = NavigationPathElement.Mode.ZERO_STATE_SEARCH;
            }
        }
        applySearch(searchTerm, currentMode, z);
    }

    @Override
    public final void onNavigationChanged(TeamDriveResult currentEntry) {
        if (NavigationPathUtils.getCurrentMode(navigationPathStore).isSearchMode) {
            TeamDriveShortcutTerm teamDriveShortcutTerm = new TeamDriveShortcutTerm(
                    currentEntry.editor.name, currentEntry.editor.resourceSpec.resourceId);
            SearchTerm searchTerm = NavigationPathUtils.getFilterCriteria(navigationPathStore).term;
            ImmutableSet.Builder shortcutBuilder = new ImmutableSet.Builder<>();
            shortcutBuilder.addAll(searchTerm.shortcutTerms).add(teamDriveShortcutTerm);
            ImmutableSet.Builder extraBuilder = new ImmutableSet.Builder<>();
            extraBuilder.addAll(searchTerm.extraShortcutTerms).add(teamDriveShortcutTerm);
            showSearchResults(new SearchTerm(searchTerm.textExpression, shortcutBuilder.build(),
                    extraBuilder.build()), navigationPathStore.getPathElements(),
                    NavigationPathElement.Mode.ACTIVE_SEARCH);
        }
    }

    @Override
    public final void onElementsChanged(Iterable<EntriesFilter> iterable) {
        // Builds account plus one non-main filter criterion per element, duplicates dropped. A
        // differing set is pushed as a new element on top of the path; that one-element growth
        // always passes navigateToPath's check.
        CriterionList criterionList = new CriterionList();
        AccountCriterion accountCriterion = new AccountCriterion(accountProvider.get());
        if (!criterionList.criteria.contains(accountCriterion)) {
            criterionList.criteria.add(accountCriterion);
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            EntriesFilterCriterion entriesFilterCriterion = new EntriesFilterCriterion(
                    (EntriesFilter) iterator.next(), false);
            if (!criterionList.criteria.contains(entriesFilterCriterion)) {
                criterionList.criteria.add(entriesFilterCriterion);
            }
        }
        CriterionSet criterionSet = new CriterionSetImpl(criterionList.criteria);
        if (!criterionSet.equals(navigationPathStore.getCriterionSet())) {
            ImmutableCollection.ArrayBasedBuilder builder = ((ImmutableList.Builder) new ImmutableList.Builder<>()
                    .addAll(navigationPathStore.getPathElements()))
                    .add(new NavigationPathElement(new CriterionSetImpl(criterionList.criteria)));
            builder.forceCopy = true;
            Object[] contents = builder.contents;
            int size = builder.size;
            ImmutableList path;
            if (size == 0) {
                path = RegularImmutableList.EMPTY;
            } else {
                path = new RegularImmutableList<>(contents, size);
            }
            navigateToPath(path);
        }
    }

    @Override
    public final void onQueryChanged(String str) {
        // The typed text replaces the old text while the current shortcut and extra shortcut terms
        // are kept; with no current search both sets start empty.
        CachedSearchTerm cachedSearchTerm = navigationPathStore.getCriterionSet().getSearchTerm();
        SearchTerm searchTerm;
        if (cachedSearchTerm != null) {
            searchTerm = SearchTerm.of(str, cachedSearchTerm.term.shortcutTerms,
                    cachedSearchTerm.term.extraShortcutTerms);
        } else {
            searchTerm = new SearchTerm(str, (ImmutableSet) EmptyImmutableSet.INSTANCE,
                    (ImmutableSet) EmptyImmutableSet.INSTANCE);
        }
        onSearchResult(searchTerm);
    }

    @Override
    public final void searchTextWithDocument(String str, TeamDriveResult currentEntry) {
        CachedSearchTerm cachedSearchTerm = navigationPathStore.getCriterionSet().getSearchTerm();
        // Shortcuts become the current ones plus this team drive, while the extra shortcuts are
        // only this team drive, replacing any earlier extras.
        SingletonImmutableSet immutableSet = new SingletonImmutableSet<>(
                new TeamDriveShortcutTerm(currentEntry.editor.name, currentEntry.editor.resourceSpec.resourceId));
        ImmutableSet shortcutTerms;
        if (cachedSearchTerm == null) {
            shortcutTerms = immutableSet;
        } else {
            shortcutTerms = ((ImmutableSet.Builder) new ImmutableSet.Builder<>()
                    .addAll(cachedSearchTerm.term.shortcutTerms)).addAll(immutableSet).build();
        }
        onSearchResult(SearchTerm.of(str, shortcutTerms, immutableSet));
    }

    @Override
    public final void onPathSelected(ImmutableList<NavigationPathElement> immutableList) {
        // An empty path is rejected; a non-empty one is still subject to navigateToPath's
        // one-element growth limit.
        if (immutableList.isEmpty()) {
            throw new IllegalArgumentException();
        }
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(collectionsEvent);
        builder.label = "NotFromDoclist";
        EntrySpec entrySpec = Iterables.getLast(immutableList).criterionSet.getChildrenOfCollection();
        // The spec modifier is added only when the last element lists a folder's children.
        if (entrySpec != null) {
            builder.addModifier(new SpecImpressionContributor(eventContextFactory, entrySpec));
        }
        trackWithParams(builder.build());
        navigateToPath(immutableList);
    }

    @Override
    public final void requery() {
        // Calls are passed to the rate-limited executor, which applies the limit read from the
        // flag at construction.
        requeryExecutor.start();
    }

    @Override
    public final void onItemSelected(SearchTerm searchTerm) {
        // Always searches in active mode as a new search, never as a cleared one.
        applySearch(searchTerm, NavigationPathElement.Mode.ACTIVE_SEARCH, false);
    }

    /**
     * An empty path is never stored: it triggers the default reset, which calls back here with one
     * element. The host is then notified twice, once in the nested call and once on return.
     */
    final void updateNavigationPath(ImmutableList<NavigationPathElement> immutableList) {
        if (immutableList.size() > 0) {
            navigationPathStore.setPathElements(immutableList);
            // The loader runs through the async task runner with the path just stored, so it loads
            // exactly what the store now holds.
            taskRunner.execute(new NavigationPathLoader(this, immutableList), false);
        } else {
            resetToDefaultPath();
        }
        host.onNavigationUpdated();
    }

    /**
     * Scans elements from root to leaf and returns the first team drive criterion found, paired
     * with the current account; a path without one returns null.
     */
    final ResourceSpec findTeamDriveResource(ImmutableList<NavigationPathElement> immutableList) {
        Iterator it = immutableList.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((NavigationPathElement) it.next()).criterionSet.iterator();
            while (it2.hasNext()) {
                Criterion criterion = (Criterion) it2.next();
                if (criterion instanceof TeamDriveCriterion) {
                    return new ResourceSpec(accountProvider.get(), ((TeamDriveCriterion) criterion).teamDriveId);
                }
            }
        }
        return null;
    }

    @Override
    public final void navigateUp() {
        // When the store is empty, a VIEW intent with accountName and triggerSync false is
        // started, keys that restoreState reads on the next start; otherwise the activity
        // finishes.
        if (navigationPathStore.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Bundle bundle = new Bundle();
            bundle.putString("accountName", accountProvider.get().name);
            bundle.putBoolean("triggerSync", false);
            intent.putExtras(bundle);
            host.startIntent(intent);
            return;
        }
        host.finishActivity();
    }

    @Override
    public final boolean navigateBack() {
        // The back event is tracked on every call, even when false is returned.
        trackWithParams(backPressedEvent);
        ImmutableList pathElements = navigationPathStore.getPathElements();
        // A path of one element or none is only reset when it is not already the default root and
        // myDriveNotRoot is false. A single element with a non-default filter resets and returns
        // true; the default root returns false.
        if (pathElements.size() <= 1) {
            boolean atDefaultRoot = false;
            if (pathElements.size() == 1) {
                NavigationPathElement element = (NavigationPathElement) pathElements.get(0);
                EntriesFilter entriesFilter = element.criterionSet.getEntriesFilter();
                atDefaultRoot = defaultFilterProvider.getSortOrder().equals(entriesFilter)
                        && element.criterionSet.getChildrenOfCollection() == null;
            }
            if (!atDefaultRoot && !this.myDriveNotRoot) {
                resetToDefaultPath();
                return true;
            }
            return false;
        }
        // Longer paths pop their last element directly, bypassing navigateToPath, so the selection
        // is not cleared here.
        updateNavigationPath(pathElements.subList(0, pathElements.size() - 1));
        return true;
    }

    @Override
    public final void onDestroy() {
        // Stops the rate-limited executor so no queued requery runs after destruction.
        requeryExecutor.stop();
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        ImmutableList pathElements = navigationPathStore.getPathElements();
        // A path ending in a search element is cut back by one. A one-element search path becomes
        // empty, which updateNavigationPath turns into the default root.
        CachedSearchTerm searchTerm = (pathElements.isEmpty() ? null
                : ((NavigationPathElement) Iterables.getLast(pathElements)).criterionSet.getSearchTerm());
        if (searchTerm != null) {
            navigateToPath(pathElements.subList(0, pathElements.size() - 1));
        }
    }

    @Override
    public final void refresh() {
        // Goes straight to updateNavigationPath, skipping navigateToPath's equality check, so the
        // loader and host run even when the path has not changed.
        updateNavigationPath(navigationPathStore.getPathElements());
    }

    private static ImmutableList<NavigationPathElement> immutableListFromPath(
            ArrayList<NavigationPathElement> arrayList) {
        // A null list stays null; otherwise the elements are copied, and ImmutableList.copyOf
        // rejects any null element.
        return arrayList == null ? null : ImmutableList.copyOf(arrayList);
    }

    private final void trackWithParams(TrackerEvent trackerEventBase) {
        UiEventTracker eventLogger = this.eventLogger;
        // Each event gets a fresh UI session built from the tracker provider's current value.
        eventLogger.tracker.trackEventWithParams(
                new TrackerSession(eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI),
                trackerEventBase);
    }
}
