/*
 * Reacts to battery state changes by posting an AvailabilityUpdateRunnable to the main handler, so
 * the doc list refresh runs on the main thread.
 */
package unnamed;

final class AvailabilityListener implements BatteryStatusMonitor.Listener {
public final SyncObserverRegistrar owner;
AvailabilityListener(SyncObserverRegistrar syncObserverRegistrar) {
this.owner = syncObserverRegistrar;
}
@Override
public final void onBatteryStateChanged() {
MainThreadUtils.mainHandler.post(new AvailabilityUpdateRunnable(this));
}
}
