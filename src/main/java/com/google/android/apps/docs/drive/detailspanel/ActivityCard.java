/*
 * Shows an entry's activity feed as one section of a larger recycler list. Position 0 is a header
 * row, then come the rows of a wrapped ActivityAdapter, and the last position is a status row with
 * either an expand button or the load state. reloadPage asks the feed provider for the current
 * page, adds a callback on the main thread and notifies observers. computeLoadState then checks
 * that future and the feed to pick LOADING, FAILED, EMPTY, FINALPAGE or COMPLETE, and updateHeader
 * shows the result. The expanded flag is kept through the save-state notifier, and refreshes go
 * through a one-second rate limiter on the main executor.
 */
package com.google.android.apps.docs.drive.detailspanel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.detailspanel.DetailListFragment;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import unnamed.ActivityAdapter;
import unnamed.ActivityCardClickListener;
import unnamed.ActivityCardObserver;
import unnamed.ActivityCardRefreshRunnable;
import unnamed.ActivityCardScrollListener;
import unnamed.ActivityEntryAdapterFactory;
import unnamed.ActivityEvent;
import unnamed.ActivityEventsCallback;
import unnamed.ActivityFeed;
import unnamed.ActivityFeedProvider;
import unnamed.UiEventTracker;
import unnamed.AdapterStateCallbacks;
import unnamed.Clock;
import unnamed.EntryFields;
import unnamed.FeatureChecker;
import unnamed.FutureCallback;
import unnamed.Futures;
import unnamed.ImmutableList;
import unnamed.ListenableFuture;
import unnamed.Lifecycle;
import unnamed.MainThreadUtils;
import unnamed.OffsetSubRecyclerAdapter;
import unnamed.RegularImmutableList;
import unnamed.SaveStateNotifier;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;

/**
 * View controller to manage the activity card. Wraps an ActivityAdapter
 * and manages the header as well as paginated loading.
 */
public final class ActivityCard extends OffsetSubRecyclerAdapter implements AdapterStateCallbacks {
    public static final TrackerEvent visualElement;
    public final RecyclerView.AdapterDataObserver dataObserver;
    public final Activity activity;
    private Clock clock;
    private Context context;
    public final FeatureChecker entryLoader;
    public final ActivityEntryAdapterFactory activityAdapterFactory;
    private ActivityFeedProvider loadStateResolver;
    public final UiEventTracker uiEventLogger;
    /**
     * The inflated status row that updateHeader looks up its views in. It is null until
     * onCreateViewHolder has built a type-1 view.
     */
    public View cardView;
    public ActivityAdapter contentAdapter;
    private FutureCallback<List<ActivityEvent>> pageListener;
    public final Lifecycle refreshLimiter;
    private OnClickListener expandClickListener;
    /**
     * Future of the page request in flight. computeLoadState reads the load state from it.
     */
    private ListenableFuture<? extends List<ActivityEvent>> pageFuture;
    /**
     * Page number passed to loadPage. It starts at -1.
     */
    public int page;
    public int scrollOffset;
    public boolean expanded;
	/**
	 * The entry whose feed is shown. updateHeader and reloadPage do nothing while it is null.
	 */
	public EntryFields entry;
    
    static {
        TrackerEventBuilder.Builder builder= new TrackerEventBuilder.Builder();
        builder.impressionCode = 1571;
        visualElement = builder.build();
    }
    
    @Inject
    public ActivityCard(Context context, Activity activity, Clock clock, FeatureChecker entryLoader, DetailListFragment.ScrollListenerRegistry scrollListenerRegistry, SaveStateNotifier saveStateNotifier, ActivityFeedProvider loadStateResolver, ActivityEntryAdapterFactory activityAdapterFactory, UiEventTracker uiEventLogger) {
    	
    	dataObserver = new ActivityCardObserver(this);
    	pageListener= new ActivityEventsCallback(this);
    	expandClickListener= new ActivityCardClickListener(this);
    	// The empty adapter and the already-completed empty future make the card start out as done
    	// with no events, rather than loading.
    	contentAdapter = new ActivityAdapter((ImmutableList) RegularImmutableList.EMPTY);
    	pageFuture = Futures.immediateFuture((List<ActivityEvent>) (List) RegularImmutableList.EMPTY);
    	page = -1;
    	expanded = false;
    	
    	this.context = context;
        this.activity = activity;
        this.entryLoader = entryLoader;
        this.clock = clock;
        this.loadStateResolver = loadStateResolver;
        this.uiEventLogger = uiEventLogger;
        // Registers this card so onSaveState and onRestoreState keep the expanded flag.
        saveStateNotifier.listeners.add(this);
        
        ActivityCardScrollListener scrollListener = new ActivityCardScrollListener(this);
        scrollListenerRegistry.scrollListeners.add(scrollListener);
        // Refresh runs are limited to at most one per 1000 ms and run on the main executor.
        refreshLimiter = new RateLimitedExecutorImpl(new ActivityCardRefreshRunnable(this), 1000L, MainThreadUtils.mainExecutor, "avatarRefreshLimiter");
        this.activityAdapterFactory = activityAdapterFactory;
        // Stable ids can only be switched on before any observer registers, which is the same rule
        // RecyclerView's setHasStableIds applies.
        if (mObservable.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        // Stable ids are valid because getItemId gives the header and the status row fixed ids and
        // shifts the event ids.
        mHasStableIds = true;
    }

    @Override
    public final int getItemCount() {
        // One header row, the event rows, then one status row. For example, 5 events give 7 rows.
        return 1 + (1 + this.contentAdapter.getItemCount());
    }

    @Override
    public final int getViewTypeCount() {
        return 6;
    }

    // View type 0 is the header, 1 the status row after the events, 2 and up the event rows.
    @Override
    public final int getItemViewType(int i) {
        int viewType;
        if (i == 0) {
            viewType = 0;
        } else if (i - 1 >= contentAdapter.getItemCount()) {
            viewType = 1;
        } else {
            // Event view types are shifted by 2 so they don't clash with the header and status
            // types. With a total of 6, the wrapped adapter can use types 0 through 3.
            viewType = 2 + contentAdapter.getItemViewType(i - 1);
        }
        return viewType;
    }
    
    public final void updateHeader() {
        if (this.entry == null) {
            return;
        }
        final View expandButton = this.cardView.findViewById(R.id.expand_activity_card);
        expandButton.setOnClickListener(this.expandClickListener);
        final View statusView = this.cardView.findViewById(16908292);
        final ActivityFeed feed = loadStateResolver.getFeed(this.entry.getEntrySpec());
        final LoadState loadState = computeLoadState();
        // fewEvents counts the wrapped adapter's sub-adapters, not its rows.
        final boolean fewEvents = this.contentAdapter.subAdapters.size() < 3;
        final boolean earlyPage = this.page <= 3;
        int shortFinalFeed;
        // A feed that has reached its end counts as short when it has fewer than 3 sub-adapters or
        // is on page 3 or below. For example, page 5 with 2 sub-adapters gives 1.
        if (feed.hasReachedEnd() && (fewEvents || earlyPage)) {
            shortFinalFeed = 1;
        }
        else {
            shortFinalFeed = 0;
        }
        // The status replaces the expand button while expanded, while loading, or when the feed is
        // short and has ended.
        if (this.expanded || loadState.equals(LoadState.LOADING) || shortFinalFeed != 0) {
            expandButton.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            final Resources resources = this.context.getResources();
            final ActivityFeed statusFeed = loadStateResolver.getFeed(this.entry.getEntrySpec());
            final ProgressBar progressBar = (ProgressBar)statusView.findViewById(R.id.activity_card_loading);
            final TextView textView = (TextView)statusView.findViewById(R.id.activity_card_status);
            // The cases follow LoadState's declaration order: 1 EMPTY, 2 FAILED, 3 LOADING, 4
            // FINALPAGE. COMPLETE (0) takes the default branch and hides both views.
            switch (this.computeLoadState().ordinal()) {
                default: {
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    return;
                }
                case 4: {
                    progressBar.setVisibility(View.GONE);
                    new Time().set(clock.read());
                    // The "updated" text uses the event time of the last item in the feed, shown
                    // in the device's long date format.
                    final String format = DateFormat.getLongDateFormat(this.context).format(Long.valueOf(statusFeed.items.get(-1 + statusFeed.items.size()).activity.getCombinedEvent().getEventTimeMillis().longValue()));
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(resources.getString(R.string.activity_card_header_status_updated, new Object[] {format }));
                    return;
                }
                case 3: {
                    progressBar.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    return;
                }
                case 1: {
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(R.string.activity_card_header_status_empty);
                    return;
                }
                case 2: {
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(R.string.activity_card_header_status_failed);
                    return;
                }
            }
        }
        else {
            expandButton.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            return;
        }
    }
    
    public final void reloadPage() {
        if (entry != null) {
        	Object[] arrayOfObject = new Object[1];
        	arrayOfObject[0] = page;
            pageFuture = loadStateResolver.getFeed(entry.getEntrySpec()).loadPage(page);
            // The callback runs on the main executor so it can touch the adapters directly.
            Futures.addCallback(pageFuture, pageListener, MainThreadUtils.mainExecutor);
            // Observers are notified right away, so the status row is rebound and shows the
            // loading state of the new future.
            mObservable.notifyChanged();
        }
    }
    
    @Override
    public final long getItemId(int i) {
        int viewType = getItemViewType(i);
        long id;
        if (viewType == 0) {
            id = 0L;
        } else if (viewType == 1) {
            id = 1L;
        } else {
            // Event ids are shifted by 2 so they never equal the fixed ids 0 and 1. For example,
            // an event id of 0 becomes 2.
            id = 2L + contentAdapter.getItemId(i - 1);
        }
        return id;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (i == 0) {
            view = inflater.inflate(2130968688, viewGroup, false);
        } else {
            if (i != 1) {
                // Event types are shifted back by 2 before the wrapped adapter creates their view.
                return contentAdapter.onCreateViewHolder(viewGroup, i - 2);
            }
            view = inflater.inflate(2130968683, viewGroup, false);
            // The type-1 row's view is kept so updateHeader can find the expand button and status
            // views in it.
            this.cardView = view;
        }
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        // The header row needs no binding. The status row refreshes its state, and event rows are
        // passed on with the position shifted back past the header.
        if (viewType != 0) {
            if (viewType == 1) {
                updateHeader();
            } else {
                contentAdapter.onBindViewHolder(viewHolder, i - 1);
            }
        }
    }

    @Override
    public final void setIdOffset(final int scrollOffset) {
        this.scrollOffset = scrollOffset;
        // The offset is also passed on so the wrapped adapter's ids use the same base.
        contentAdapter.setIdOffset(scrollOffset);
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        bundle.putBoolean("ActivityCard_expanded", expanded);
    }

    @Override
    public final void onRestoreState(Bundle bundle) {
        if (bundle != null) {
            // A saved state without the key leaves the card collapsed.
            expanded = bundle.getBoolean("ActivityCard_expanded", false);
        }
    }
    
    /**
     * Needs a non-null entry, which is why it is only called after updateHeader has checked it.
     */
    private final LoadState computeLoadState() {
        ActivityFeed feed = loadStateResolver.getFeed(entry.getEntrySpec());
        if (!this.pageFuture.isDone()) {
            return LoadState.LOADING;
        }
        try {
            // The future is already done at this point, so get does not block and only reports
            // whether the load failed.
            this.pageFuture.get();
        }
        catch (ExecutionException ex) {
            return LoadState.FAILED;
        }
        catch (InterruptedException ex2) {
            return LoadState.FAILED;
        }
        if (contentAdapter.getItemCount() == 0) {
            return LoadState.EMPTY;
        }
        // Only a successful, non-empty load is split into last page or not by whether the feed has
        // reached its end.
        if (feed.hasReachedEnd()) {
            return LoadState.FINALPAGE;
        }
        return LoadState.COMPLETE;
    }
    
    /**
     * updateHeader switches on the ordinals, so reordering these constants changes which status is
     * shown.
     */
    enum LoadState {
        COMPLETE,
        EMPTY,
        FAILED,
        LOADING,
        FINALPAGE;
    }
    
}
