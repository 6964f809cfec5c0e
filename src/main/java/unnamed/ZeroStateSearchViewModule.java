/*
 * Injected holder for the zero-state adapter parameters and UI event tracker, plus a
 * DocListViewModeManager that drives the zero-state view. The mode manager builds a
 * ZeroStateSearchAdapter from the params and attaches it to the view's RecyclerView as a grid,
 * with full-width items decided by ZeroStateSpanSizeLookup. addListener loads entry types, shows
 * the view, logs an impression if it was hidden, and posts an accessibility announcement. hide
 * logs an impression if the view was visible, then hides it. onModeChanged scrolls the list when
 * leaving zero-state search and always notifies the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

public final class ZeroStateSearchViewModule {
	// Params
	public final ZeroStateSearchAdapter.ZeroStateSearchAdapterParams zeroStateConfig;
	public final UiEventTracker tracker;
	
	@Inject
	public ZeroStateSearchViewModule(ZeroStateSearchAdapter.ZeroStateSearchAdapterParams zeroStateConfig, UiEventTracker tracker) {
		// Both dependencies are required, so null fails at injection rather than on first use.
		if (tracker == null) {
			throw new NullPointerException();
		}
		this.tracker = tracker;
		if (zeroStateConfig == null) {
			throw new NullPointerException();
		}
		this.zeroStateConfig = zeroStateConfig;
	}
	
	
	public static final class ZeroStateViewModeManager implements DocListViewModeManager {
		// Immutable ZeroState info
		public final ZeroStateSearchAdapter presenter;
		private int spanCountResId;
		private RecyclerView recyclerView;
		private UiEventTracker tracker;
		private Activity activity;
		private View zeroStateView;
		private int titleResId;
		
		
		/**
		 * parentView must contain zero_state_view, and that view must contain
		 * zero_state_recycler_view; findViewById returning null would fail on the next
		 * dereference.
		 */
		public ZeroStateViewModeManager(Activity activity2, ViewGroup parentView, ZeroStateSearchAdapter.ZeroStateSearchAdapterParams params, UiEventTracker tracker) {
			if (activity2 == null) {
				throw new NullPointerException();
			}
			this.titleResId = R.string.zero_state_fancy_search_title;
			this.activity = activity2;
			this.presenter = new ZeroStateSearchAdapter(
						params.entryTypeSource, params.accountSource,
						params.entryTypeStore, params.layoutCalculator,
						params.context, params.selectionListeners,
						params.selectionHandler, params.activity,
						params.accountProvider, params.searchStateProvider, params.eventLogger);
			this.zeroStateView = parentView.findViewById(R.id.zero_state_view);
			this.recyclerView = (RecyclerView) this.zeroStateView.findViewById(R.id.zero_state_recycler_view);
			// The recycler is made non-focusable.
			this.recyclerView.setFocusable(false);
			this.spanCountResId = R.integer.zero_state_search_grid_cards_per_row;
			this.tracker = tracker;
			Context context = parentView.getContext();
			this.recyclerView.setAdapter(this.presenter);
			// Column count comes from the zero_state_search_grid_cards_per_row integer resource.
			int numColumns = context.getResources().getInteger(this.spanCountResId);
			GridLayoutManager gridLayoutManager = new GridLayoutManager(numColumns);
			// The lookup reads presenter through this manager, which is why the adapter is
			// assigned above before the lookup is installed.
			ZeroStateSpanSizeLookup lookup = new ZeroStateSpanSizeLookup(this, gridLayoutManager);
			gridLayoutManager.setSpanSizeLookup(lookup);
			RecyclerView localRecyclerView = this.recyclerView;
			GridLayoutManager localGridLayoutManager = gridLayoutManager;
			localRecyclerView.setLayoutManager(localGridLayoutManager);
		}
			
			@Override
			public final Boolean isRevealed() { return false; }
			@Override
			public final void addListener(final DocListViewModeManager.ManagerListener listener)
			{
					if (listener == null) {
							throw new NullPointerException();
					}
					// Entry types are reloaded on every addListener call, even while the view is
					// already visible.
					this.presenter.loadEntryTypes();
					// Visibility is checked before it is set, so impression 2404 is logged only on
					// a hidden-to-visible change. Repeated calls while visible log nothing.
					if (this.zeroStateView.getVisibility() != View.VISIBLE) {
							UiEventTracker tracker = this.tracker;
							TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
							eventBuilder.impressionCode = 2404;
							TrackerEvent event = eventBuilder.build();
							tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(),
									Tracker.TrackerSessionType.UI), event);
					}
					this.zeroStateView.setVisibility(View.VISIBLE);
					View activityView = this.activity.getWindow().getDecorView();
					// The title string is announced from the decor view 500 ms later rather than
					// at once.
					activityView.postDelayed(new AccessibilityAnnounceRunnable(
							activityView, activityView.getContext().getResources().getString(
									this.titleResId)), 500);
					// The listener is notified after the view is visible.
					listener.onStateChanged();
			}
			@Override
			public final void cancel() {}
			@Override
			public final String getModeName() { return null; }
			@Override
			public final void hide() {
					// Mirrors addListener: impression 2403 is logged only when the view was
					// visible before being hidden.
					if (this.zeroStateView.getVisibility() == View.VISIBLE) {
							UiEventTracker tracker = this.tracker;
							TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
							eventBuilder.impressionCode = 2403;
							TrackerEvent event = eventBuilder.build();
							tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(),
									Tracker.TrackerSessionType.UI), event);
					}
					this.zeroStateView.setVisibility(View.GONE);
			}
			@Override
			public final void onModeChanged(final NavigationPathElement.Mode oldMode,
					final NavigationPathElement.Mode newMode) {
							// Scrolling happens only when the old mode was zero-state search and
							// the new mode differs from it.
							if (oldMode != null && oldMode.isZeroStateSearch() && !oldMode.equals(newMode)) {
									int scrollPosition = 0;
									// Leaving for a non-search mode, or a null one, scrolls to the
									// first pending position if there is one. Moving into an
									// active search scrolls to 0. Example: with pendingPositions
									// headed by 4, switching to a browse mode scrolls to 4.
									if (newMode == null || !newMode.isActiveSearch()) {
										ZeroStateSearchAdapter zaSearchAdapter = this.presenter;
										if (!zaSearchAdapter.pendingPositions.isEmpty()) {
											scrollPosition = zaSearchAdapter.pendingPositions.peek()
													.intValue();
										}
									}
									// Smooth scroll to the chosen position
									RecyclerView localRecyclerView = this.recyclerView;
									// A frozen layout skips the scroll. Without a layout manager
									// only an error is logged, so nothing throws.
									if (!localRecyclerView.isLayoutFrozen()) {
										if (localRecyclerView.mLayout == null) {
											Log.e("RecyclerView",
													"Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
										} else {
											localRecyclerView.mLayout.smoothScrollToPosition(localRecyclerView, scrollPosition);
										}
									}
							}
							// Runs on every mode change, whether or not a scroll happened, so the
							// adapter rebinds.
							this.presenter.mObservable.notifyChanged();
			}
			@Override
			public final void reset() {}
			@Override
			public final void setSyncActive(boolean enabled) {}
			@Override
			public final void setHeight(int height) {}
			@Override
			public final void show() {
				AccessibilityUtils.announceResId(this.activity, this.zeroStateView, R.string.zero_state_fancy_search_announce);
			}
		}
	}
