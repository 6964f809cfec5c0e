/*
 * Fans Android activity lifecycle events out to per-event listener lists held by the hub's one
 * dispatcher, which implements ActivityLifecycleCallbacks. Started, resumed, paused and destroyed
 * events call their listeners in list order. Start and stop events also re-check
 * ProcessStats.isMainProcess and fire the foreground or background listeners only when that result
 * differs from the last one seen. A created event treats its listeners as one-shot: each one is
 * flagged, removed from every list of its owner's hub, and then has its pending callbacks run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LifecycleListeners.ActivityCreatedListener;
import unnamed.LifecycleListeners.ActivityDestroyedListener;
import unnamed.LifecycleListeners.ActivityPausedListener;
import unnamed.LifecycleListeners.ActivityResumedListener;
import unnamed.LifecycleListeners.ActivityStartedListener;
import unnamed.LifecycleListeners.ActivityStoppedListener;
import unnamed.LifecycleListeners.BackgroundListener;
import unnamed.LifecycleListeners.ForegroundListener;
import unnamed.LifecycleListeners.SaveInstanceStateListener;

public final class LifecycleHub {
	public final LifecycleDispatcher dispatcher;

	public LifecycleHub() {
		// Each hub builds its own dispatcher, so the listener lists and the remembered foreground
		// state belong to that hub alone.
		dispatcher = new LifecycleDispatcher();
	}

	static final class LifecycleDispatcher implements ActivityLifecycleCallbacks {
		public final List<ActivityCreatedListener> activityCreatedListeners;
		public final List<ActivityStartedListener> activityStartedListeners;
		public final List<ActivityResumedListener> activityResumedListeners;
		public final List<ActivityPausedListener> activityPausedListeners;
		public final List<ActivityStoppedListener> activityStoppedListeners;
		public final List<SaveInstanceStateListener> saveInstanceStateListeners;
		public final List<ActivityDestroyedListener> activityDestroyedListeners;
		public final List<ForegroundListener> foregroundListeners;
		public final List<BackgroundListener> backgroundListeners;
		/**
		 * Null until the first start or stop event, then the last isMainProcess result, so the
		 * first such event always fires one of the two listener groups.
		 */
		private Boolean foreground;

		public LifecycleDispatcher() {
			foreground = null;
			// Copy-on-write lists let each loop run over a snapshot, so listeners can be removed
			// during a loop over the same list, as onActivityCreated does.
			activityCreatedListeners = new CopyOnWriteArrayList<ActivityCreatedListener>();
			activityStartedListeners = new CopyOnWriteArrayList<ActivityStartedListener>();
			activityResumedListeners = new CopyOnWriteArrayList<ActivityResumedListener>();
			activityPausedListeners = new CopyOnWriteArrayList<ActivityPausedListener>();
			activityStoppedListeners = new CopyOnWriteArrayList<ActivityStoppedListener>();
			saveInstanceStateListeners = new CopyOnWriteArrayList<SaveInstanceStateListener>();
			activityDestroyedListeners = new CopyOnWriteArrayList<ActivityDestroyedListener>();
			foregroundListeners = new CopyOnWriteArrayList<ForegroundListener>();
			backgroundListeners = new CopyOnWriteArrayList<BackgroundListener>();
		}

		/**
		 * Notifies only when the result changes. For example, two start events in a row that both
		 * yield true notify the foreground listeners once, and a later stop that yields false
		 * notifies the background listeners once.
		 */
		private final void updateForegroundState(final Activity activity) {
			final Boolean isMainProcess = ProcessStats.isMainProcess(activity.getApplicationContext());
			if(isMainProcess != foreground) {
				if(isMainProcess) {
					for(final ForegroundListener delegate : foregroundListeners) {
						delegate.onForeground(activity);
					}
				}
				else {
					for(final BackgroundListener delegate : backgroundListeners) {
						delegate.onBackground(activity);
					}
				}
				foreground = isMainProcess;
			}
		}

		@Override
		public final void onActivityCreated(final Activity activity, final Bundle bundle) {
			activity.getApplicationContext();
			// Created listeners fire once: mark them, unregister them from every list, then run their pending callbacks
			for(final ActivityCreatedListener delegate : activityCreatedListeners) {
				// The flag is written while holding the listener's own monitor, matching any other
				// code that synchronizes on the listener.
				synchronized(delegate) {
					delegate.triggered = true;
				}
				// Removal targets the hub reached through the listener's owner, which need not be
				// the hub whose dispatcher is running this loop.
				final LifecycleHub hub = delegate.owner.tracker;
				if(delegate == null) {
					throw new NullPointerException();
				}
				// The listener is removed from each list whose interface it also implements, so it
				// stops getting every kind of event from that hub, not just creation.
				if(delegate instanceof ActivityCreatedListener) {
					hub.dispatcher.activityCreatedListeners.remove(delegate);
				}
				if((Object)delegate instanceof ActivityStartedListener) {
					hub.dispatcher.activityStartedListeners.remove(delegate);
				}
				if((Object)delegate instanceof ActivityResumedListener) {
					hub.dispatcher.activityResumedListeners.remove(delegate);
				}
				if((Object)delegate instanceof ActivityPausedListener) {
					hub.dispatcher.activityPausedListeners.remove(delegate);
				}
				if((Object)delegate instanceof ActivityStoppedListener) {
					hub.dispatcher.activityStoppedListeners.remove(delegate);
				}
				if((Object)delegate instanceof SaveInstanceStateListener) {
					hub.dispatcher.saveInstanceStateListeners.remove(delegate);
				}
				if((Object)delegate instanceof ActivityDestroyedListener) {
					hub.dispatcher.activityDestroyedListeners.remove(delegate);
				}
				if((Object)delegate instanceof ForegroundListener) {
					hub.dispatcher.foregroundListeners.remove(delegate);
				}
				if((Object)delegate instanceof BackgroundListener) {
					hub.dispatcher.backgroundListeners.remove(delegate);
				}
				// Pending callbacks run only after the listener has been removed from all lists.
				for(final PendingCallback callback : delegate.pendingCallbacks) {
					callback.invoke();
				}
			}
		}

		@Override
		public final void onActivityStarted(final Activity activity) {
			activity.getApplicationContext();
			for(final ActivityStartedListener delegate : activityStartedListeners) {
				delegate.onStarted(activity);
			}
			// Started listeners run before the foreground check, so they are called ahead of any
			// foreground listeners for the same event.
			updateForegroundState(activity);
		}

		@Override
		public final void onActivityResumed(final Activity activity) {
			activity.getApplicationContext();
			for(final ActivityResumedListener delegate : activityResumedListeners) {
				delegate.onResumed();
			}
		}

		@Override
		public final void onActivityPaused(final Activity activity) {
			activity.getApplicationContext();
			for(final ActivityPausedListener delegate : activityPausedListeners) {
				delegate.onPaused();
			}
		}

		@Override
		public final void onActivityStopped(final Activity activity) {
			activity.getApplicationContext();
			// stopped listeners are walked but not notified
			for(final ActivityStoppedListener delegate : activityStoppedListeners) {
			}
			// A stop event goes through the same change check as a start event, so a changed
			// result fires the background or foreground listeners here too.
			updateForegroundState(activity);
		}

		@Override
		public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
			activity.getApplicationContext();
			// save-state listeners are walked but not notified
			for(final SaveInstanceStateListener delegate : saveInstanceStateListeners) {
			}
		}

		@Override
		public final void onActivityDestroyed(final Activity activity) {
			activity.getApplicationContext();
			// Destroyed listeners receive the activity, while resumed and paused listeners are
			// called with no arguments.
			for(final ActivityDestroyedListener delegate : activityDestroyedListeners) {
				delegate.onDestroyed(activity);
			}
		}
	}
}
