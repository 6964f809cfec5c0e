/*
 * Lifecycle forwarding for a PreferenceActivity host. It follows the same order as the other
 * hosts: listeners after super while coming up, before super while going down, and create and
 * destroy each split around super. It has no destroyed flag and no activity-result forwarding.
 * Each callback reaches only listeners implementing the matching sub-interface.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class LifecyclePreferenceActivity extends PreferenceActivity implements LifecycleHost {
	/**
	 * Public so other code can dispatch or inspect directly; FilteredListenerIterable reads its
	 * listeners field.
	 */
	public LifecycleListenerSet listeners = new LifecycleListenerSet();

	@Override
	public final <T extends LifecycleListener> Iterable<T> getListeners(Class<T> listenerClass) {
		return new FilteredListenerIterable(listeners, listenerClass);
	}

	@Override
	public final boolean addListener(LifecycleListener l) {
		return listeners.addListener(l);
	}

	@Override
	public final boolean removeListener(LifecycleListener l) {
		// Removes straight from the set, bypassing addListener's phase checks; returns whether it
		// was present.
		return listeners.listeners.remove(l);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		listeners.dispatchAttachedToWindow();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfiguration) {
		super.onConfigurationChanged(newConfiguration);
		// Configuration listeners have no callback; they are only iterated.
		for (Object l : new FilteredListenerIterable(listeners, LifecycleListener.ConfigurationChangedListener.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate; afterwards, adding a PreCreateListener throws.
		listeners.dispatchPreCreate();
		super.onCreate(savedInstanceState);
		// Stores the Bundle, so CreateListeners added later are replayed with it.
		listeners.dispatchCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Marks the set destroyed first, so listeners added from here on are refused.
		listeners.dispatchDestroy();
		super.onDestroy();
		// Runs after super and releases the saved Bundle.
		listeners.dispatchAfterDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		listeners.dispatchDetachedFromWindow();
		super.onDetachedFromWindow();
	}

	@Override
	public void onPause() {
		// Listeners pause before super does, the reverse of resume.
		listeners.dispatchPause();
		super.onPause();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		listeners.dispatchPostCreate();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		listeners.dispatchPostResume();
	}

	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		// Forwards the request code and the parallel permissions and grantResults arrays to every
		// permission listener.
		listeners.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Listeners restore after super has restored its own state.
		listeners.dispatchRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		listeners.dispatchResume();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Listeners write into outState after super has written its own entries.
		listeners.dispatchSaveInstanceState(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
		listeners.dispatchStart();
	}

	@Override
	public void onStop() {
		// Listeners stop before super, the reverse of start.
		listeners.dispatchStop();
		super.onStop();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		listeners.dispatchUserLeaveHint();
	}

	@Override
	public void startActivity(Intent intent) {
		// Each start overload notifies listeners with the same Intent before launching, so their
		// changes to it take effect.
		listeners.dispatchStartActivity(intent);
		super.startActivity(intent);
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		listeners.dispatchStartActivity(intent);
		super.startActivity(intent, options);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		listeners.dispatchStartActivity(intent);
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		listeners.dispatchStartActivity(intent);
		super.startActivityForResult(intent, requestCode, options);
	}
}
