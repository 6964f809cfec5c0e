/*
 * Activity base that forwards its lifecycle callbacks to a LifecycleListenerSet, so other
 * components can react by registering listeners. As the app comes up (start, resume, post-create,
 * post-resume, attach, restore, save), super runs first and listeners follow. As it goes down
 * (pause, stop, detach), listeners run first. onCreate wraps super between the pre-create and
 * create dispatches, and onDestroy wraps it between the destroy and after-destroy dispatches. The
 * destroyed flag answers Destroyable.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class LifecycleAppCompatActivity extends AppCompatHost implements LifecycleHost, Destroyable {
	/**
	 * Public so other code can read the set or dispatch through it; FilteredListenerIterable reads
	 * its listeners field.
	 */
	public LifecycleListenerSet listeners = new LifecycleListenerSet();
	private boolean destroyed = false;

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
		// Removal goes straight to the set and skips addListener's phase checks. It returns
		// whether the listener was present.
		return listeners.listeners.remove(l);
	}

	@Override
	public final Object getHost() {
		// The cast works only when the runtime class also implements HostActivity; otherwise it
		// throws ClassCastException.
		return ((HostActivity)this).getHostActivity();
	}

	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Listeners receive only the two codes, not the result Intent, and they hear before super.
		listeners.dispatchActivityResult(requestCode, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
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
		// Must precede super.onCreate. It sets the flag after which registering a
		// PreCreateListener throws.
		listeners.dispatchPreCreate();
		super.onCreate(savedInstanceState);
		listeners.dispatchCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Set before dispatch, so listeners that call isDestroyed from onDestroy already see true.
		destroyed = true;
		listeners.dispatchDestroy();
		super.onDestroy();
		// Runs after super.onDestroy and drops the saved Bundle that the set kept for late
		// CreateListeners.
		listeners.dispatchAfterDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		listeners.dispatchDetachedFromWindow();
		super.onDetachedFromWindow();
	}

	@Override
	public void onPause() {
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

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// grantResults runs parallel to permissions, one entry per requested permission.
		listeners.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		listeners.dispatchRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		listeners.dispatchResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		listeners.dispatchSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		listeners.dispatchStart();
	}

	@Override
	public void onStop() {
		listeners.dispatchStop();
		super.onStop();
	}

	@Override
	public void startActivity(Intent intent) {
		// Listeners get the same Intent object before launch, so any change they make to it
		// changes what is started. The same holds for each overload below.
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
