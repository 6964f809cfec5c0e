/*
 * Runs the team drive list as one mode of the doc list. It inflates a swipe-to-refresh layout that
 * holds a recycler view and an empty-view container, wires an adapter, a layout manager and a
 * scroll listener, and starts hidden. addListener moves modeState to REVEALING and registers a
 * callback on the sync event recorder. Each event builds results on a background task, whose
 * UI-thread step makes the list VISIBLE, stores currentResults and fills the adapter. The load
 * tasks, scroll listener and runnable write the public fields directly, from UI-thread callbacks.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshViewBase;
import com.google.android.apps.docs.doclist.teamdrive.tdlist.impl.SwipeToRefreshTDListView;

import dagger.Lazy;

import java.util.ArrayList;

public final class TeamDriveListModeManager implements DocListViewModeManager {
    public final TeamDriveListAdapter adapter;
    public final Optional<TeamDriveEmptyViewFactory> emptyViewFactoryProvider;
    public final TeamDriveFeatures featureChecker;
    public final DocListViewModeManager.ModeManagerState modeState = new DocListViewModeManager.ModeManagerState();
    public final LinearLayoutManager layoutManager;
    public final ViewGroup emptyViewContainer;
    public final RecyclerView recyclerView;
    public final AccountId accountProvider;
    public final DocListViewModeManager.ManagerListener listener;
    public final SwipeToRefreshTDListView swipeRefreshView;
    /**
     * Created by a load task on the first empty result and kept afterward; null until then.
     */
    public TeamDriveEmptyViewHolder emptyView = null;
    private CriterionFactory sortSpec;
    /**
     * Set by the scroll listener at the end of the list; while true, no further page is requested.
     */
    public boolean loadRequested;
    /**
     * The latest results applied on the UI thread; reset passes them to the sync-more loader.
     */
    public TeamDriveNavigationItem currentResults;
    /**
     * When non-null, the scroll listener uses it to request more documents.
     */
    public DocListFragmentHolder pendingFetch;
    private DocListFeedTaskFactory tracker;
    /**
     * The main-thread handler, so the delayed accessibility runnable runs on the UI thread.
     */
    private Handler handler = MainThreadUtils.mainHandler;
    private Runnable scrollFlagRunnable = new ScrollFlagRunnable(this);
    public final DocListFragmentHolder.FragmentPresenterHolder fetchCallback = new DocListFragmentHolder.FragmentPresenterHolder(this);
    private FeatureChecker flags;
    private RecyclerView.OnScrollListener scrollListener = new ScrollStateListener(this);
    private Lazy<SyncMoreManager> loaderProvider;
    private SyncStateRecorder eventBus;

    /**
     * accountProvider, flags, sortSpec, tracker, loaderProvider, emptyViewFactoryProvider,
     * featureChecker and eventBus are checked first. A null throws NullPointerException before any
     * view is inflated.
     */
    public TeamDriveListModeManager(ViewGroup container, LayoutInflater inflater, AccountId accountProvider, TeamDriveFeatures featureChecker, TeamDriveViewFactory helper, Optional<TeamDriveEmptyViewFactory> emptyViewFactoryProvider, SyncTrigger listener, TeamDriveItemTag.ItemCallback tagCallback, DocListViewModeManager.ManagerListener modeListener, CriterionFactory sortSpec, DropActionHandler callback, DocListFeedTaskFactory tracker, FeatureChecker flags, Lazy<SyncMoreManager> loaderProvider, DocListViewModeQuerier modeQuerier, SyncStateRecorder eventBus) {
        if (accountProvider == null) {
            throw new NullPointerException();
        }
        this.accountProvider = accountProvider;
        if (flags == null) {
            throw new NullPointerException();
        }
        this.flags = flags;
        this.listener = modeListener;
        if (sortSpec == null) {
            throw new NullPointerException();
        }
        this.sortSpec = sortSpec;
        if (tracker == null) {
            throw new NullPointerException();
        }
        this.tracker = tracker;
        if (loaderProvider == null) {
            throw new NullPointerException();
        }
        this.loaderProvider = loaderProvider;
        if (emptyViewFactoryProvider == null) {
            throw new NullPointerException();
        }
        this.emptyViewFactoryProvider = emptyViewFactoryProvider;
        if (featureChecker == null) {
            throw new NullPointerException();
        }
        this.featureChecker = featureChecker;
        if (eventBus == null) {
            throw new NullPointerException();
        }
        this.eventBus = eventBus;
        View rootView = inflater.inflate(2130968937, container, false);
        this.swipeRefreshView = (SwipeToRefreshTDListView) Views.findView(rootView, 2131690455);
        this.recyclerView = (RecyclerView) Views.findView(rootView, 2131690457);
        this.emptyViewContainer = (ViewGroup) Views.findView(rootView, 2131690456);
        // The column count comes from an integer resource. A value of 1 gives a
        // LinearLayoutManager; any other value gives a GridLayoutManager with that many columns.
        int columnCount = ((ViewGroup) this.swipeRefreshView).getContext().getResources().getInteger(2131755047);
        this.layoutManager = columnCount == 1 ? new LinearLayoutManager() : new GridLayoutManager(columnCount);
        RecyclerView list = this.recyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        list.setLayoutManager(linearLayoutManager);
        // The swipe view gets the same layout manager for its sensitivity.
        this.swipeRefreshView.setLayoutManagerForSensitivity(linearLayoutManager);
        this.adapter = new TeamDriveListAdapter(container.getContext(), helper, callback, tagCallback, modeQuerier);
        this.recyclerView.setAdapter(this.adapter);
        RecyclerView scrollingList = this.recyclerView;
        RecyclerView.OnScrollListener listenerToAdd = this.scrollListener;
        // The scroll listener is appended straight to the RecyclerView's listener list, which is
        // created if still null.
        if (scrollingList.mScrollListeners == null) {
            scrollingList.mScrollListeners = new ArrayList();
        }
        scrollingList.mScrollListeners.add(listenerToAdd);
        // A null sync trigger leaves swipe-to-refresh without a listener.
        if (listener != null) {
            ((SwipeRefreshLayout) this.swipeRefreshView).setOnRefreshListener(new RefreshForwarder(listener));
        }
        // Starts in GONE; only the reveal step of ModeChangeLoadTask shows the list again.
        hide();
    }

    /**
     * Runs on the background thread of both load tasks and wraps the request cursor with the sort
     * criteria and tracker.
     */
    public final TeamDriveNavigationItem buildResults(TeamDriveRequest click) {
        TeamDriveNavigationItem results = new TeamDriveNavigationItem(click, this.sortSpec, this.tracker);
        if (this.flags.isEnabled(CommonFeature.CURSOR_DEBUG_LOGGING)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Cursor ").append(results.instanceId).append(", elements:\n");
            for (int i = 0; i < results.owner.getCount(); i++) {
                try {
                    results.owner.moveToPosition(i);
                } catch (EntryAccessor.EntryUnavailableException e) {
                    sb.append(i).append(" IS MISSING\n");
                    continue;
                }
                sb.append(i).append(" ").append(results.owner.getTeamDrive().editor.name).append("\n");
            }
        }
        return results;
    }

    @Override
    public final String getModeName() {
        return ((ViewGroup) this.swipeRefreshView).getContext().getString(2131887045);
    }

    @Override
    public final void addListener(DocListViewModeManager.ManagerListener modeListener) {
        // Marks a pending reveal. The first ModeChangeLoadTask that finishes with a listener turns
        // it into VISIBLE.
        this.modeState.state = DocListViewModeManager.ModeManagerState.State.REVEALING;
        if (this.listener != null) {
            // When the manager has a listener, both listeners get each state change, the caller's
            // first.
            modeListener = new DelegatingModeListener(this, modeListener);
        }
        SyncStateRecorder eventBus = this.eventBus;
        ModeChangeCallback callback = new ModeChangeCallback(this, modeListener);
        // Each call registers one more callback.
        eventBus.listeners.add(callback);
    }

    @Override
    public final Boolean isRevealed() {
        return false;
    }

    @Override
    public final void setHeight(int height) {
        // The height is applied as a vertical scroll of the recycler view.
        this.recyclerView.scrollBy(0, height);
    }

    @Override
    public final void hide() {
        ((SwipeToRefreshViewBase) this.swipeRefreshView).pauseRefresh();
        ((SwipeRefreshLayout) this.swipeRefreshView).setEnabled(false);
        // Pauses any refresh, disables pull-to-refresh and hides the view. This is the reverse of
        // the reveal in ModeChangeLoadTask.
        Views.hideViews(this.swipeRefreshView);
        this.modeState.state = DocListViewModeManager.ModeManagerState.State.GONE;
    }

    @Override
    public final void show() {
        // Only makes an accessibility announcement; the views become visible through the load
        // path.
        AccessibilityUtils.announceResId(((ViewGroup) this.swipeRefreshView).getContext(), this.swipeRefreshView, 2131886205);
    }

    /**
     * Returns true only when earlier results existed and the count differs, for example 3 then 5;
     * the first call returns false. The finally block stores the new results even if reading a
     * count throws.
     */
    public final boolean updateResults(TeamDriveNavigationItem results) {
        boolean countChanged = false;
        try {
            if (this.currentResults != null) {
                int oldCount = this.currentResults.owner.getCount();
                int newCount = results.owner.getCount();
                if (oldCount != newCount) {
                    countChanged = true;
                }
            }
            return countChanged;
        } finally {
            this.currentResults = results;
        }
    }

    @Override
    public final void setSyncActive(boolean enabled) {
        // Only switching sync off has an effect: it pauses the refresh indicator.
        if (!enabled) {
            ((SwipeToRefreshViewBase) this.swipeRefreshView).pauseRefresh();
        }
    }

    @Override
    public final void reset() {
        // Asks the sync-more loader to fetch again for the current results. The Lazy creates the
        // loader on first use.
        this.loaderProvider.get().start(this.currentResults, null);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onModeChanged(NavigationPathElement.Mode mode, NavigationPathElement.Mode newMode) {
    }

    /**
     * Debounces the accessibility event. Each call cancels the pending post and re-posts it 1500
     * ms out, so calls 1 s apart send one event 1.5 s after the last. Nothing is posted when
     * accessibility is off.
     */
    public final void scheduleScrollFlag() {
        if (AccessibilityUtils.isAccessibilityEnabled(((ViewGroup) this.recyclerView).getContext())) {
            this.handler.removeCallbacks(this.scrollFlagRunnable);
            this.handler.postDelayed(this.scrollFlagRunnable, 1500);
        }
    }
}
