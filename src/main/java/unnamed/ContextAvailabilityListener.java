/*
 * Reacts to connectivity changes by posting a ContextAvailabilityRunnable to the main handler; the
 * passed context is not used, and the refresh runs on the main thread.
 */
package unnamed;

import android.content.Context;

final class ContextAvailabilityListener implements NetworkStatusMonitor.ConnectivityListener {
public final SyncObserverRegistrar owner;
ContextAvailabilityListener(SyncObserverRegistrar syncObserverRegistrar) {
this.owner = syncObserverRegistrar;
}
@Override
public final void onConnectivityChanged(Context context) {
MainThreadUtils.mainHandler.post(new ContextAvailabilityRunnable(this));
}
}
