/*
 * Hosts the document list screen: it inflates the layout, builds either a legacy list view or a
 * recycler layout depending on a feature check, and wires a mode controller (ViewHolder) that
 * switches among per-mode view managers as navigation changes. Lifecycle callbacks are forwarded
 * to one list-callbacks object, and the listeners and sync recording started in onResume are
 * stopped or removed again in onPause. Item clicks are debounced, then either passed to the
 * unified actions handler or opened through the legacy list view. Context menus are filtered by
 * the entry's capabilities and their selections are dispatched to the host activity's menu action
 * handler. onCreateView assigns viewHolder, viewCallbacks, selectionController, swipeRefreshView
 * and pathListener, which every later lifecycle method dereferences.
 */
package com.google.android.apps.docs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.menu.ActionMenuItem;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;
import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;
import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshViewBase;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import dagger.Lazy;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.AccessibilityEventRunnable;
import unnamed.AccessibilityUtils;
import unnamed.CarouselController;
import unnamed.Checkable;
import unnamed.ClickHandler;
import unnamed.ComponentUtils;
import unnamed.ContextEventBus;
import unnamed.CriterionSetBuilder;
import unnamed.DefaultEntryActionPolicy;
import unnamed.EntryFields;
import unnamed.DocListComponent;
import unnamed.DocListFragmentHolder;
import unnamed.DocListNavigationListener;
import unnamed.DocListPreDrawListener;
import unnamed.LegacyDocListCallbacks;
import unnamed.DocListViewController;
import unnamed.DropActionHandler;
import unnamed.EnqueueDownloadsTask;
import unnamed.EntryAttributes;
import unnamed.EntryDownloadHelper;
import unnamed.EntryLoadParams;
import unnamed.EntryRepository;
import unnamed.EntrySpecContextMenuInfo;
import unnamed.EntrySpecSet;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.FixedViewModeQuerier;
import unnamed.ItemActionCallbacks;
import unnamed.LegacyEntry;
import unnamed.LifecycleListener;
import unnamed.MemoryRecorder;
import unnamed.MenuItemsState;
import unnamed.NavigationPathHolder;
import unnamed.NavigationPathListener;
import unnamed.NavigationPathUtils;
import unnamed.DocListController;
import unnamed.OverlayHeader;
import unnamed.RecyclerDocListListener;
import unnamed.ItemActionListener;
import unnamed.SelectionItemProvider;
import unnamed.ShareIntentBuilder;
import unnamed.DocListSwipeRefreshListener;
import unnamed.SyncMoreManager;
import unnamed.SyncStateRecorder;
import unnamed.SyncStatusListener;
import unnamed.SyncTrigger;
import unnamed.TaskTracker;
import unnamed.TeamDriveListFactory;
import unnamed.TeamDriveItemListener;
import unnamed.TeamDriveListModeManager;
import unnamed.UiThreadExecutor;
import unnamed.UnifiedActionsHandler;
import unnamed.Views;
import unnamed.ViewHolder;
import unnamed.ViewModeChangeListener;
import unnamed.ZeroStateSearchViewModule;
import unnamed.HostActivity;
import unnamed.FragmentHost;
import unnamed.Absent;
import unnamed.Optional;
import unnamed.ImmutableList;
import unnamed.ImmutableMap;
import unnamed.ArrayUtils2;
import unnamed.RegularImmutableList;
import unnamed.SingletonImmutableSet;

/**
 * Implements Checkable by reporting whether swipe-to-refresh is in progress, and
 * ItemActionListener so that both list view types deliver item clicks to this fragment.
 */
public class DocListFragment extends BaseFragment implements Checkable, ItemActionListener {

    /**
     * Wraps whichever list view was built as a DocListViewModeManager so the mode controller can
     * show, hide and reset it; onCreateView registers one instance for the COLLECTION, DEVICES and
     * ACTIVE_SEARCH modes. The bound requires both View and DocListViewController, so the wrapped
     * view can be posted to, announced for accessibility and asked for its folder theme header.
     */
    public final class ViewModeAdapter<ViewT extends View & DocListViewController> implements DocListViewModeManager {
        public ViewT view;
        /** The fragment this adapter belongs to, for listeners outside it. */
        public final DocListFragment fragment = DocListFragment.this;

        public ViewModeAdapter(ViewT viewT) {
            this.view = viewT;
        }

        @Override
        public final void addListener(DocListViewModeManager.ManagerListener ml) {
            // Mode listeners are not kept here; they are wrapped together with this adapter and
            // stored on the fragment's sync state recorder.
            syncStateRecorder.listeners.add(new ViewModeChangeListener(this, ml));
        }

        @Override
        public final String getModeName() {
            return null;
        }

        @Override
        public final void setSyncActive(boolean enabled) {
            DocListFragment fragment = DocListFragment.this;
            // Only the false case acts, by stopping the refresh spinner; passing true leaves the
            // spinner as it is.
            if (!enabled) {
                fragment.swipeRefreshView.setRefreshing(false);
            }
        }

        @Override
        public final void setHeight(int top) {
            // The legacy view flings to the given value, while the recycler scrolls vertically by
            // it as a relative offset; any other view type ignores the call.
            if (view instanceof DocListView) {
                ((DocListView) view).flingTo(top);
            } else if (view instanceof DocListRecyclerLayout) {
                ((DocListRecyclerLayout) view).recyclerView.scrollBy(0, top);
            }
        }

        @Override
        public final Boolean isRevealed() {
            return false;
        }

        @Override
        public final void onModeChanged(NavigationPathElement.Mode newMode, NavigationPathElement.Mode oldMode) {
        }

        @Override
        public final void show() {
            DocListFragment fragment = DocListFragment.this;
            // The context is null once the fragment is detached from its host, and it is passed to
            // the announcement as null in that case.
            Context context = fragment.mHost == null ? null : fragment.mHost.context;
            AccessibilityUtils.announceResId(context, view, R.string.accessibility_doclist_mode_changed);
        }

        @Override
        public final void hide() {
            // Hiding pauses any refresh, then disables the swipe view and removes it from layout
            // with GONE, so no pull gesture can start while another mode is shown.
            swipeRefreshView.pauseRefresh();
            swipeRefreshView.setEnabled(false);
            swipeRefreshView.setVisibility(View.GONE);
            FolderThemeViewHeader rViewController = ((DocListViewController) view).getFolderThemeHeader();
            if (rViewController.headerList != null) {
                OverlayHeader headerOverlay = rViewController.headerList;
                // The flag is flipped and a position update scheduled only when scroll-header mode
                // is not already on, so repeated hides schedule no extra update.
                if (!headerOverlay.useScrollHeader) {
                    headerOverlay.useScrollHeader = true;
                    headerOverlay.schedulePositionUpdate();
                }
            }
        }

        @Override
        public final void reset() {
            // Only the legacy view has state to reset here; on a recycler layout this call does
            // nothing.
            if (view instanceof DocListView) {
                ((DocListView) view).reset();
            }
        }

        @Override
        public final void cancel() {
        }
    }

    /**
     * One object receives start, resume, pause, stop and destroy: a RecyclerDocListListener when
     * the recycler layout is built, otherwise a LegacyDocListCallbacks.
     */
    public interface ListCallbacks extends LifecycleListener.DestroyListener, LifecycleListener.PauseListener,
            LifecycleListener.ResumeListener, LifecycleListener.StartListener, LifecycleListener.StopListener {
    }

    @Inject
    public EntryLoadParams entryLoadParams;
    @Inject
    public Optional<CarouselController> syncProvider;
    @Inject
    public Lazy<MenuItemsState.MenuItemsStateDependencies> menuItemsProvider;
    @Inject
    public EntryRepository<EntrySpec> entryResolver;
    @Inject
    public SyncTrigger syncTrigger;
    @Inject
    public NavigationPathHolder navigationPathManager;
    @Inject
    public FeatureChecker featureChecker;
    @Inject
    public ContextEventBus entrySorter;
    @Inject
    public Optional<TeamDriveListFactory> viewHolderProvider;
    @Inject
    public ZeroStateSearchViewModule viewModeBuilder;
    @Inject
    public DocListController sortHelper;
    @Inject
    public UnifiedActionsHandler entryClickHandler;
    @Inject
    public SelectionModel<EntrySpec, SelectionItem> selectionModel;
    @Inject
    public Lazy<DocListActivity.MenuActionHandler> menuHandler;
    @Inject
    public SyncStateRecorder syncStateRecorder;
    @Inject
    public SelectionItemProvider selectionItemProvider;
    @Inject
    public Lazy<TaskTracker> observerRegistry;
    @Inject
    public DropActionHandler imageLoader;
    /**
     * Assigned in setUpListView and replaced in onCreateView when the recycler layout is used, so
     * it always wraps the view actually attached.
     */
    public DocListFragment.ViewModeAdapter<?> viewHolder;
    /**
     * Mode seen at the last resume; it survives recreation through the saved-state bundle and may
     * be null.
     */
    public NavigationPathElement.Mode lastMode;
    /**
     * Mode controller created in onCreateView; it is closed in onDestroy.
     */
    public ViewHolder selectionController;
    @Inject
    public Lazy<SyncMoreManager> documentHandler;
    public SwipeToRefreshView swipeRefreshView;
    /**
     * Handed to the mode controller so its work runs on the UI thread tied to this fragment.
     */
    private Executor executor = new UiThreadExecutor(this);
    public View headerView;
    /**
     * Always the legacy view set up in setUpListView, even after the recycler layout has replaced
     * it in the hierarchy; onItemActionAt still opens documents through it.
     */
    public DocListView docListView;
    private TeamDriveListModeManager teamDriveHelper;
    private NavigationPathListener pathListener;
    private DocListViewModeManager zeroStateManager;
    /**
     * Created on the first resume and then reused, so the instance removed in onPause is the same
     * one that was added.
     */
    private TaskTracker.TaskListener observer;
    private SelectionOverlayLayout selectionOverlay;
    private DocListFragment.ListCallbacks viewCallbacks;
    @Inject
    public CriterionSetBuilder selectionHelper;
    @Inject
    public MemoryRecorder thumbnailCache;
    /**
     * Handed to the team drive list manager as its pending-fetch listener in onCreateView.
     */
    private DocListFragmentHolder teamDriveListener = new DocListFragmentHolder(
            this);
    /**
     * Holds the System.nanoTime value of the last accepted click.
     */
    private ClickHandler clickTimer = new ClickHandler();

    @Override
    public final void onDestroy() {
        // Forwards destroy to the list callbacks and closes the mode controller before the base
        // class tears the fragment down.
        viewCallbacks.onDestroy();
        selectionController.close();
        super.onDestroy();
    }

    @Override
    public final boolean isChecked() {
        // True while the swipe refresh spinner is showing.
        return ((SwipeRefreshLayout) swipeRefreshView).isRefreshing();
    }

    @Override
    public final void onItemActionAt(View clicked_view, int itemPosition, EntryFields selected_entry, ItemActionCallbacks binding) {
        // Ignore clicks that follow the previous accepted one within half a second
        ClickHandler clickTimer = this.clickTimer;
        // Accepts a click only when at least 500,000,000 ns (0.5 s) have passed since the last
        // accepted one, and only accepted clicks move the timestamp. Example: accepted at 1.0 s, a
        // click at 1.3 s is ignored (0.3 s), and a click at 1.6 s is accepted (0.6 s) and becomes
        // the new reference.
        long nanoTime = System.nanoTime();
        boolean tooSoon;
        if (nanoTime - clickTimer.nanos >= 500000000L) {
            clickTimer.nanos = nanoTime;
            tooSoon = false;
        } else {
            tooSoon = true;
        }
        if (!tooSoon) {
            // The clicked view's id selects the action: the more-actions button goes to the
            // selection handler, three other ids open the entry, and any other id is ignored.
            int click_action = clicked_view.getId();
            if (click_action == R.id.more_actions_button) {
                entryClickHandler.handleSelection(clicked_view, selected_entry);
            } else if (click_action == 2131689488 || click_action == 2131690073 || click_action == 2131690466) {
                DocListView docListView = this.docListView;
                DocumentOpenMethod method = DocumentOpenMethod.OPEN;
                // Only non-trashed folders mark the list as navigating (type 1) and record the
                // start time; the latency event starts only when a tracker is present.
                if (selected_entry.isFolder() && !selected_entry.isTrashed()) {
                    docListView.navigationType = 1;
                    docListView.navigationStartTime = SystemClock.elapsedRealtime();
                    if (docListView.latencyTracker != null) {
                        docListView.latencyTracker.startEvent("FOLDER_NAVIGATE");
                    }
                }
                // Every open from this path uses the OPEN method, with the clicked position passed
                // along.
                docListView.documentOpenListener.get().onDocumentOpened(selected_entry, itemPosition, method);
            }
        }
    }

    @Override
    public final void onItemAction(View view, EntryFields entry, ItemActionCallbacks binding) {
        // Unlike onItemActionAt, this path is not debounced and always goes to the selection
        // handler.
        this.entryClickHandler.handleSelection(view, entry);
    }

    @Override
    protected final void inject(Activity activity) {
        // Injects the fields marked @Inject from the component that the host activity provides.
        ComponentUtils.getComponent(DocListComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the mode saved by onSaveInstanceState under the same key; the value can be
            // null if none was known.
            lastMode = (NavigationPathElement.Mode) bundle.getSerializable("DocListFragment.lastMode");
        }
    }

    @Override
    public final void onStop() {
        viewCallbacks.onStop();
        // The sync state recorder is released after the list callbacks have seen the stop.
        syncStateRecorder.release();
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must stay identical to the one read in onCreate, or the last mode is lost on
        // recreation.
        outState.putSerializable("DocListFragment.lastMode", lastMode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The observer is registered with the task tracker first, then the refresh is resumed,
        // sync recording starts and the current path element is recorded, all before the path
        // listener is attached.
        if (observer == null) {
            observer = new SyncStatusListener(this, new Handler());
        }
        this.observerRegistry.get().addListener(observer);
        this.swipeRefreshView.resumeRefresh();
        syncStateRecorder.start();
        syncStateRecorder.record(false, navigationPathManager.getCurrentElement());
        navigationPathManager.addListener(pathListener);
        NavigationPathElement.Mode mode = NavigationPathUtils.getCurrentMode(navigationPathManager);
        // The controller switches only when a current mode is known, yet lastMode takes the value
        // even when it is null.
        if (mode != null) {
            selectionController.switchMode(mode);
        }
        lastMode = mode;
        viewCallbacks.onResume();
        // Sets the last accepted click exactly 0.5 s in the past, so the first click after
        // resuming passes the >= check immediately.
        this.clickTimer.nanos = System.nanoTime() - 500000000L;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an accessibility runnable is posted 500 ms after resume;
            // onPause, on the same API levels, stores the focused view in headerView.
            viewHolder.view.postDelayed(new AccessibilityEventRunnable(this), 500);
        }
    }

    @Override
    public final boolean onContextItemSelected(MenuItem menuItem) {
        ContextMenu.ContextMenuInfo contextMenuInfo = menuItem.getMenuInfo();
        // Only items carrying an entry spec are handled; returning false lets other handlers try
        // the item.
        if (!(contextMenuInfo instanceof EntrySpecContextMenuInfo)) {
            return false;
        }
        EntrySpec entrySpec = ((EntrySpecContextMenuInfo) contextMenuInfo).entrySpec;

        EntryFields entry = entryResolver.getEntry(entrySpec);
        // The entry may no longer resolve by the time the item is chosen, in which case nothing is
        // done.
        if (entry == null) {
            return false;
        }

        HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;

        // Actions run only when the host is a DocListActivity; a detached fragment (null host)
        // also fails this test and returns false.
        boolean isDocListActivity = hostActivity instanceof DocListActivity;
        if (isDocListActivity) {
            DocListActivity.MenuActionHandler myHandler = menuHandler.get();
            if (entry == null) {
                throw new NullPointerException();
            }
            // The spec is re-read from the resolved entry and used for the actions that take a
            // spec or a spec set.
            EntrySpec entrySpec2 = entry.getEntrySpec();
            if (entrySpec2 == null) {
                return false;
            }
            boolean handled = false;
            if (menuItem.getItemId() == R.id.menu_open) {
                myHandler.actions.openEntry(entry, DocumentOpenMethod.OPEN);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_open_with) {
                myHandler.actions.openWith(entry);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_move) {
                // Move and remove open the same dialog: move passes the handler's current folder,
                // while remove passes null.
                EntrySpec currentFolder = myHandler.folderSource.entrySpec;
                myHandler.actions.showRemoveDialog(new EntrySpecSet(entrySpec2), currentFolder);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_rename) {
                myHandler.actions.showRenameDialog(entry, (Optional) Absent.INSTANCE);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_copy) {
                myHandler.actions.shareLink(entry);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_share) {
                ShareIntentBuilder shareIntentBuilder = myHandler.shareIntentBuilder;
                shareIntentBuilder.context.startActivity(shareIntentBuilder.createSendIntent(entry));
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_sharing) {
                myHandler.actions.showSharing(entry);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_remove) {
                myHandler.actions.showRemoveDialog(new EntrySpecSet(entrySpec2), null);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_pin) {
                myHandler.actions.setPinned(entry, true);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_unpin) {
                myHandler.actions.setPinned(entry, false);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_make_a_copy) {
                myHandler.actions.showEntries(new SingletonImmutableSet(entrySpec2));
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_make_available_offline) {
                // With feature H enabled, the download is queued as an async task over a
                // one-element list holding just this entry, with a message for all files;
                // otherwise the plain download action runs.
                if (myHandler.featureChecker.isEnabled(CommonFeature.H)) {
                    final String string = myHandler.context.getString(R.string.download_pin_task_message_for_all_files);
                    EntryDownloadHelper downloadHelper = myHandler.downloadHelper;
                    Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[]{entry}, 1);
                    int length = elements.length;
                    ImmutableList entries;
                    if (length == 0) {
                        entries = RegularImmutableList.EMPTY;
                    } else {
                        entries = new RegularImmutableList<>(elements, length);
                    }
                    if (entries == null) {
                        throw new NullPointerException();
                    }
                    ((AsyncTask) new EnqueueDownloadsTask(downloadHelper, entries, string)).execute(new Void[0]);
                } else {
                    myHandler.actions.download(entry);
                }
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_show_collectables) {
                myHandler.actions.addToCollection(entry);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_create_shortcut) {
                myHandler.actions.createShortcut(entrySpec2);
                handled = true;
            } else if (menuItem.getItemId() == R.id.menu_discard_item) {
                myHandler.actions.dismissPending();
                handled = true;
            }
            // True for any matched item id; an id with no branch returns false.
            return handled;
        } else {
            return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment machinery adds the returned root to the
        // container.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.doclist_layout_default, container, false);
        // The zero-state manager takes the host activity, which is null if the fragment is
        // detached, together with the module's config and tracker.
        ZeroStateSearchViewModule.ZeroStateViewModeManager zeroStateViewModeManager = new ZeroStateSearchViewModule.ZeroStateViewModeManager(
                this.mHost == null ? null : (HostActivity) this.mHost.activity, root,
                viewModeBuilder.zeroStateConfig, viewModeBuilder.tracker);
        zeroStateManager = zeroStateViewModeManager;

        ViewGroup header = (ViewGroup) Views.findView(root, R.id.doclist_header);
        // A team drive header is added only when this feature check passes and a list factory was
        // provided.
        if (this.featureChecker.isEnabled(FeatureConditions.NOT_EDITOR_APP)) {
            TeamDriveListFactory factory = this.viewHolderProvider.orNull();
            if (factory != null) {
                TeamDriveListFactory.ViewBundle ui = factory.createView(header, true, imageLoader,
                    new TeamDriveItemListener(this), null, new FixedViewModeQuerier(DocListViewModeQuerier.ViewMode.DEFAULT));
                header.addView(ui.rootView);
                this.teamDriveHelper = ui.controller;
                TeamDriveListModeManager manager = this.teamDriveHelper;
                DocListFragmentHolder holder = this.teamDriveListener;
                // A fetch is waiting when the manager had a load requested but no pending-fetch
                // listener yet. Example: loadRequested true and pendingFetch null means
                // fetchWaiting is true, so the holder is attached and the sync-more fetch starts
                // with the presenter's current results. If a listener was already set, it is
                // replaced and nothing starts.
                boolean fetchWaiting = manager.loadRequested && manager.pendingFetch == null;
                manager.pendingFetch = holder;
                // Start the pending fetch now that a listener is attached
                if (fetchWaiting && holder != null) {
                    DocListFragmentHolder.FragmentPresenterHolder callback = manager.fetchCallback;
                    holder.fragment.documentHandler.get().start(callback.presenter.currentResults, null);
                }
            }
        }
        if (this.featureChecker.isEnabled(CommonFeature.W)) {
            // Even with the recycler enabled, the legacy view is set up first so that docListView
            // and its listeners exist; it is then removed and replaced by the recycler in the same
            // parent.
            setUpListView(root);
            FragmentHost fragmentHost = this.mHost;
            Context context = fragmentHost != null ? fragmentHost.context : null;
            LayoutInflater java = LayoutInflater.from(context);
            DocListView doclist_no_header = (DocListView) root.findViewById(R.id.doclist_no_header);
            ViewGroup parent = (ViewGroup) doclist_no_header.getParent();
            parent.removeView(doclist_no_header);
            DocListRecyclerLayout ns = (DocListRecyclerLayout) java.inflate(R.layout.doclist_recycler_view, parent, false);
            ns.setItemActionHandler(this);
            parent.addView(ns);
            // These overwrite the viewHolder and viewCallbacks set by setUpListView, so later
            // calls target the recycler layout.
            viewHolder = new ViewModeAdapter<>(ns);
            viewCallbacks = new RecyclerDocListListener(ns);
        } else {
            setUpListView(root);
        }
        // Three modes share the list adapter, zero-state search has its own manager, and team
        // drive roots are mapped only when the header controller was created.
        ImmutableMap.Builder<NavigationPathElement.Mode, DocListViewModeManager> builder = new ImmutableMap.Builder<>();
        builder.put(NavigationPathElement.Mode.COLLECTION, this.viewHolder);
        builder.put(NavigationPathElement.Mode.DEVICES, this.viewHolder);
        builder.put(NavigationPathElement.Mode.ACTIVE_SEARCH, this.viewHolder);
        builder.put(NavigationPathElement.Mode.ZERO_STATE_SEARCH, zeroStateViewModeManager);
        if (this.teamDriveHelper != null) {
            builder.put(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS, this.teamDriveHelper);
        }

        ImmutableMap<NavigationPathElement.Mode, DocListViewModeManager> modes = builder.build();
        // The controller starts in COLLECTION mode and receives the UI executor and the injected
        // event bus.
        this.selectionController = new ViewHolder(NavigationPathElement.Mode.COLLECTION, modes, this.executor, this.entrySorter);
        this.selectionController.eventLogger = this.thumbnailCache;
        // The sync trigger resets and enables the current mode's manager with the sync state.
        syncTrigger.setViewHolder(this.selectionController);
        // Attached to whichever view the adapter currently wraps, which is the recycler when it
        // replaced the legacy list.
        syncStateRecorder.attach(this.viewHolder.view, this.getLoaderManager());
        if (this.teamDriveHelper != null) {
            syncStateRecorder.teamDriveModeManager = this.teamDriveHelper;
        }
        this.pathListener = new DocListNavigationListener(this);
        // The overlay is looked up only when both flags are true; onStart checks the same flags
        // before using it, since the field stays null otherwise.
        if (selectionItemProvider.featureEnabled && selectionItemProvider.enabled) {
            this.selectionOverlay = (SelectionOverlayLayout) root.findViewById(2131690386);
            this.selectionOverlay.setUp(this.selectionModel, this.selectionController, root);
        }

        // Assigned last but required by hide, onResume and onPause, which all dereference it.
        this.swipeRefreshView = (SwipeToRefreshView) root.findViewById(R.id.doclist_swipe_refresh_view);
        int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.swipe_refresh_header_position);
        ((SwipeToRefreshViewBase) this.swipeRefreshView).setHeaderSize(dimensionPixelSize);
        ((SwipeRefreshLayout) this.swipeRefreshView).setOnRefreshListener(new DocListSwipeRefreshListener(this));
        return root;
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Resources f = this.getResources();
        Configuration configuration = f.getConfiguration();
        // The low four bits of screenLayout hold the screen size class, which must be at most 3
        // while the smallest width is at least 600dp. Example: with smallestScreenWidthDp 720 in
        // portrait, wideInPortrait is true and the landscape fly-in distance is used; at 360dp the
        // portrait distance is used.
        boolean wideScreen = (configuration.screenLayout & 15) <= 3 && configuration.smallestScreenWidthDp >= 600;
        boolean isLandscape = f.getConfiguration().orientation == 2;
        boolean wideInPortrait = !isLandscape && wideScreen;
        float dimension = f.getDimension(wideInPortrait ? R.dimen.doc_list_fly_in_distance_landscape : R.dimen.doc_list_fly_in_distance_portrait);
        Animation animation;
        // One transit code slides the list in from the left (negative start offset) and another
        // from the right; any other code returns null, which leaves the default animation in
        // place.
        if (transit == 8194) {
            animation = new TranslateAnimation(-dimension, 0.0f, 0.0f, 0.0f);
        } else if (transit != 4097) {
            return null;
        } else {
            animation = new TranslateAnimation(dimension, 0.0f, 0.0f, 0.0f);
        }
        // Both slides last 200 ms and end at zero offset.
        animation.setDuration(200);
        return animation;
    }

    @Override
    public String toString() {
        String baseString = String.valueOf(super.toString());
        String className = String.valueOf("DocListFragment");
        // Appends "_DocListFragment" to the base string, with the builder pre-sized to the exact
        // length.
        return new StringBuilder(baseString.length() + 1 + className.length()).append(baseString).append("_").append(className).toString();
    }

    @Override
    public final void onStart() {
        super.onStart();
        viewCallbacks.onStart();
        // Uses the same flags that decided in onCreateView whether selectionOverlay was assigned.
        if (selectionItemProvider.featureEnabled == true && selectionItemProvider.enabled == true) {
            if (this.selectionOverlay.handleView != null) {
                FloatingHandleView handleView = this.selectionOverlay.handleView;
                // The show runnable is queued on the handle's message queue rather than run during
                // onStart.
                handleView.post(handleView.showRunnable);
            }
        }
    }

    /**
     * Configures the legacy list view and makes it the current view, adapter and callbacks target;
     * it runs in both branches of onCreateView.
     */
    private final void setUpListView(ViewGroup root) {
        DocListView doclist_no_header = (DocListView) root.findViewById(R.id.doclist_no_header);
        doclist_no_header.setOnEntryClickListener(this);
        doclist_no_header.setVisibility(View.VISIBLE);
        doclist_no_header.setParentFragment(this);
        doclist_no_header.setBackgroundResource(R.drawable.ripple_list_surface);
        // A pre-draw listener is tied to this view and to the fragment.
        doclist_no_header.getViewTreeObserver().addOnPreDrawListener(new DocListPreDrawListener(this, doclist_no_header));
        this.viewHolder = new ViewModeAdapter<>(doclist_no_header);
        this.viewCallbacks = new LegacyDocListCallbacks(doclist_no_header);
        this.docListView = doclist_no_header;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Only entry-spec menus are built; other menu info leaves the menu untouched.
        if (menuInfo instanceof EntrySpecContextMenuInfo) {
            EntrySpecContextMenuInfo contextMenuInfo = (EntrySpecContextMenuInfo) menuInfo;
            EntrySpec entrySpec = contextMenuInfo.entrySpec;
            EntryFields entry = this.entryResolver.getEntry(entrySpec);
            HostActivity activity = this.mHost == null ? null : (HostActivity) this.mHost.activity;

            // The full entry menu is inflated first, and then items are hidden, disabled or
            // cleared below.
            activity.getMenuInflater().inflate(R.menu.entry_context_menu, menu);
            if (entry != null) {
                menu.setHeaderTitle(entry.getFileName());
                MenuItemsState.MenuItemsStateDependencies factory = menuItemsProvider.get();
                MenuItemsState mID;
                if (entry == null)
                    mID = MenuItemsState.EMPTY;
                else {
                    // Counts as connected only when an active network exists and reports being
                    // connected.
                    NetworkInfo activeNetworkInfo = factory.connectivity.connectivityManager.getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    boolean isPDF = factory.accountProvider.canDownload(entry);
                    boolean canAddStar = factory.accountProvider.canMoveTo((EntryAttributes) entry);
                    boolean isInTrash = DefaultEntryActionPolicy.isOpenableByUser(entry);
                    boolean isPinned = factory.accountProvider.canEditMetadata(entry);
                    boolean canMove = factory.accountProvider.canStar(entry);
                    boolean isCopyable = DefaultEntryActionPolicy.isEditableOffline(entry);
                    ContentKind contentKind = DocumentOpenMethod.DOWNLOAD.getContentKind(entry.getKind());
                    boolean isDownloadable = ((entry instanceof LegacyEntry) && factory.analytics.isDownloaded((LegacyEntry) entry, contentKind));
                    entry.isTrashed();
                    boolean canDestroy = entry.isPinned();
                    boolean removeable = entry.isTrashed();
                    boolean hasThirdPartyRemoveVariant = entry.isReadOnly();
                    boolean isLocalCopied = factory.documentTypes.buildSendLinkUrl(entry) != null;
                    boolean moveable = factory.fileCache.canPrint(entry);
                    boolean isFolder = entry.getKind().equals(Kind.COLLECTION);
                    boolean showSharing = factory.entryFetcher.isEnabled(CommonFeature.x) && factory.itemsProvider.isPresent();
                    boolean showMakeACopy = factory.entryFetcher.isEnabled(CommonFeature.t) && entry.getKind().equals(null);
                    // Combines the action menu items with the capability flags into the state
                    // whose enabledMenuItems decide what remains shown.
                    mID = MenuItemsState.create(factory.selectionModel.getActionMenuItems(), connected, isPDF, canAddStar, isInTrash, isPinned, canMove, isCopyable, isDownloadable, canDestroy, removeable, hasThirdPartyRemoveVariant, isLocalCopied, isFolder, moveable, isPDF, showSharing, showMakeACopy);
                }
                // The set is filled with each enabled item's titleResId, and a menu item stays
                // visible and enabled only if its id is in this set.
                Set<Integer> allowedActions = new HashSet<Integer>();
                for (ActionMenuItem i : mID.enabledMenuItems) {
                    allowedActions.add(i.titleResId);
                }
                for (int i = 0; i < menu.size(); ++i) {
                    MenuItem item = menu.getItem(i);
                    if (allowedActions.contains(item.getItemId())) {
                        item.setVisible(true).setEnabled(true);
                    } else {
                        item.setVisible(false).setEnabled(false);
                    }
                }
            } else {
// Entry_is_gone
                menu.clear();
                // When the entry no longer resolves, the inflated items are replaced by one
                // placeholder title.
                menu.add(R.string.doclist_missing_entry_context_title);
            }
        }
    }

    @Override
    public final void onPause() {
        // On Lollipop and later, the view holding accessibility focus is stored before pausing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.headerView = AccessibilityUtils.findAccessibilityFocus(viewHolder.view);
        }
        // Each step undoes part of onResume: refresh pause, callback pause, recorder stop, then
        // removal of the path listener and the task observer.
        this.swipeRefreshView.pauseRefresh();
        viewCallbacks.onPause();
        syncStateRecorder.stop();
        navigationPathManager.removeListener(pathListener);
        this.observerRegistry.get().removeListener(observer);
        super.onPause();
    }
}
