/*
 * Holds a host's listeners and fans each event out to those implementing the matching
 * sub-interface, in the set's iteration order. Three flags record the phase. created is set by
 * pre-create, started by create, and destroyed by destroy. addListener consults them: it rejects
 * PreCreate listeners once created, refuses all listeners once destroyed, and replays onCreate
 * with the saved Bundle to CreateListeners added after create. savedState keeps that Bundle until
 * after-destroy clears it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LifecycleListenerSet {
	/**
	 * Copy-on-write means each dispatch walks a snapshot. A listener added or removed during a
	 * callback does not change the dispatch in progress, and duplicate adds are ignored.
	 */
	public Set<LifecycleListener> listeners = new CopyOnWriteArraySet<LifecycleListener>();
	/**
	 * True once pre-create has been dispatched; it blocks later PreCreateListener registration.
	 */
	private boolean created = false;
	/**
	 * Set by dispatchCreate, not dispatchStart. It gates the onCreate replay in addListener.
	 */
	private boolean started = false;
	private boolean destroyed = false;
	/**
	 * Bundle from the last create dispatch, kept so late CreateListeners get it. It is null after
	 * dispatchAfterDestroy.
	 */
	private Bundle savedState;

	public final void dispatchPreCreate() {
		created = true;
		// Pre-create listeners have no callback; they are only iterated.
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.PreCreateListener.class));
	}

	public final void dispatchActivityResult(int requestCode, int resultCode) {
		// Each dispatch filters a fresh iterator by class, so every element can be cast to that
		// sub-interface.
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.ActivityResultListener.class)) {
			((LifecycleListener.ActivityResultListener) l).onActivityResult(requestCode, resultCode);
		}
	}

	public final void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.RequestPermissionsResultListener.class)) {
			((LifecycleListener.RequestPermissionsResultListener) l).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public final void dispatchStartActivity(Intent intent) {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.StartActivityListener.class)) {
			((LifecycleListener.StartActivityListener) l).onStartActivity(intent);
		}
	}

	public final void dispatchCreate(final Bundle event) {
		// Set before the loop. A CreateListener added during this dispatch is missing from the
		// loop's snapshot, but addListener already replays onCreate to it, so it still hears
		// create exactly once.
		started = true;
		savedState = event;
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.CreateListener.class)) {
			((LifecycleListener.CreateListener) l).onCreate(savedState);
		}
	}

	public final boolean addListener(final LifecycleListener lifecycleListener) {
		// Checked first, so a PreCreateListener added after pre-create throws even after destroy.
		if(created && lifecycleListener instanceof LifecycleListener.PreCreateListener) {
			throw new IllegalArgumentException(String.valueOf("You must register PreCreate lifecycle listeners before super.onCreate() is called."));
		} else if (destroyed) {
			// 6 is Android's Log.ERROR priority. The error is logged when level is 6 or below,
			// which includes the default of 0.
			if (6 >= LogConfig.level) {
				Log.e("LifecycleListenerSet", "Attempted to register a lifecycle listener after onDestroy has been executed.");
			}
			return false;
		} else {
			// Replay happens only when the listener was newly added, so re-adding an existing
			// CreateListener does not call onCreate again. The method returns true either way.
			if(listeners.add(lifecycleListener) && started && lifecycleListener instanceof LifecycleListener.CreateListener) {
				((LifecycleListener.CreateListener)lifecycleListener).onCreate(savedState);
			}
			return true;
		}
	}

	public final void dispatchPostCreate() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.PostCreateListener.class)) {
			((LifecycleListener.PostCreateListener) l).onPostCreate();
		}
	}

	public final void dispatchSaveInstanceState(final Bundle bundle) {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.SaveInstanceStateListener.class)) {
			((LifecycleListener.SaveInstanceStateListener) l).onSaveInstanceState(bundle);
		}
	}

	public final void dispatchDestroy() {
		// Set before dispatch, so a listener that registers from inside onDestroy is refused and
		// gets false.
		destroyed = true;
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.DestroyListener.class)) {
			((LifecycleListener.DestroyListener) l).onDestroy();
		}
	}

	public final void dispatchRestoreInstanceState(final Bundle bundle) {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.RestoreInstanceStateListener.class)) {
			((LifecycleListener.RestoreInstanceStateListener) l).onRestoreInstanceState(bundle);
		}
	}

	public final void dispatchAfterDestroy() {
		// After-destroy listeners have no callback; they are only iterated.
		for(Object l : new FilteredListenerIterable(this, LifecycleListener.AfterDestroyListener.class));
		// Drops the Bundle reference; after destroy it is no longer needed for replay.
		savedState = null;
	}

	public final void dispatchResume() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.ResumeListener.class)) {
			((LifecycleListener.ResumeListener) l).onResume();
		}
	}

	public final void dispatchPostResume() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.PostResumeListener.class)) {
			((LifecycleListener.PostResumeListener) l).onPostResume();
		}
	}

	public final void dispatchPause() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.PauseListener.class)) {
			((LifecycleListener.PauseListener) l).onPause();
		}
	}

	public final void dispatchStart() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.StartListener.class)) {
			((LifecycleListener.StartListener) l).onStart();
		}
	}

	public final void dispatchStop() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.StopListener.class)) {
			((LifecycleListener.StopListener) l).onStop();
		}
	}

	public final void dispatchAttachedToWindow() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.AttachedToWindowListener.class)) {
			((LifecycleListener.AttachedToWindowListener) l).onAttachedToWindow();
		}
	}

	public final void dispatchDetachedFromWindow() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.DetachedFromWindowListener.class)) {
			((LifecycleListener.DetachedFromWindowListener) l).onDetachedFromWindow();
		}
	}

	public final void dispatchUserLeaveHint() {
		for (Object l : new FilteredListenerIterable(this, LifecycleListener.UserLeaveHintListener.class)) {
			((LifecycleListener.UserLeaveHintListener) l).onUserLeaveHint();
		}
	}
}
