/*
 * Same lifecycle forwarding as the AppCompat variant, without the destroyed flag or getHost.
 * onActivityResult notifies listeners after super. onStart first walks PreStartListeners before
 * super, and onUserLeaveHint is also forwarded. Components added with addListener hear each
 * callback in the order fixed here.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public class LifecycleFragmentActivity extends AppCompatHost implements LifecycleHost {
  /**
   * Public so other code can dispatch or inspect directly; FilteredListenerIterable reads its
   * listeners field.
   */
  public LifecycleListenerSet listeners = new LifecycleListenerSet();

  @Override
  public final <T extends LifecycleListener> Iterable<T> getListeners(Class<T> klass) {
    return new FilteredListenerIterable(listeners, klass);
  }

  @Override
  public final boolean addListener(LifecycleListener lifecycleListener) {
    return listeners.addListener(lifecycleListener);
  }

  @Override
  public final boolean removeListener(LifecycleListener l) {
    // Removes straight from the set, skipping addListener's phase checks.
    return listeners.listeners.remove(l);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Unlike the AppCompat variant, listeners hear the result after super, and they get only the
    // codes.
    listeners.dispatchActivityResult(requestCode, resultCode);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    listeners.dispatchAttachedToWindow();
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    // Configuration listeners have no callback; they are only iterated.
    for (LifecycleListener.ConfigurationChangedListener lifecycleListener : getListeners(LifecycleListener.ConfigurationChangedListener.class));
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Must precede super.onCreate. It sets the flag after which registering a PreCreateListener
    // throws IllegalArgumentException.
    listeners.dispatchPreCreate();
    super.onCreate(bundle);
    listeners.dispatchCreate(bundle);
  }

  @Override
  public void onDestroy() {
    // Destroy listeners run while the activity is still intact, and after-destroy runs once super
    // is done.
    listeners.dispatchDestroy();
    super.onDestroy();
    // Also clears the Bundle kept for replay to late CreateListeners.
    listeners.dispatchAfterDestroy();
  }

  @Override
  public void onDetachedFromWindow() {
    // Listeners are notified while the window is still attached.
    listeners.dispatchDetachedFromWindow();
    super.onDetachedFromWindow();
  }

  @Override
  public void onPause() {
    // Listeners run before super for pause and stop, mirroring the order of the start and resume
    // callbacks.
    listeners.dispatchPause();
    super.onPause();
  }

  @Override
  protected void onPostCreate(Bundle bundle) {
    super.onPostCreate(bundle);
    listeners.dispatchPostCreate();
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();
    listeners.dispatchPostResume();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Listeners receive the parallel permissions and grantResults arrays unchanged.
    listeners.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onRestoreInstanceState(Bundle bundle) {
    super.onRestoreInstanceState(bundle);
    listeners.dispatchRestoreInstanceState(bundle);
  }

  @Override
  public void onResume() {
    super.onResume();
    listeners.dispatchResume();
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    listeners.dispatchSaveInstanceState(bundle);
  }

  @Override
  public void onStart() {
    // Pre-start listeners have no callback; they are only iterated.
    for (LifecycleListener.PreStartListener lifecycleListener : getListeners(LifecycleListener.PreStartListener.class));
    // PreStart listeners are walked before super, and start listeners after it.
    super.onStart();
    listeners.dispatchStart();
  }

  @Override
  public void onStop() {
    listeners.dispatchStop();
    super.onStop();
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    // Forwarded after super; only UserLeaveHintListener implementations are called.
    listeners.dispatchUserLeaveHint();
  }

  @Override
  public void startActivity(Intent intent) {
    // Listeners see the very Intent that is launched, before launch, in every overload.
    listeners.dispatchStartActivity(intent);
    super.startActivity(intent);
  }

  @Override
  public void startActivity(Intent intent, Bundle bundle) {
    listeners.dispatchStartActivity(intent);
    super.startActivity(intent, bundle);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    listeners.dispatchStartActivity(intent);
    super.startActivityForResult(intent, requestCode);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
    listeners.dispatchStartActivity(intent);
    super.startActivityForResult(intent, requestCode, bundle);
  }
}
