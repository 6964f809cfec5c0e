/*
 * Ties the doc list's availability updates and sync observation to the activity's start and stop.
 * It builds one battery listener and one connectivity listener, and both post an availability
 * refresh to the main thread. onStart attaches them along with two content observers, and onStop
 * detaches the same objects. Because the listener instances are created once in the constructor,
 * the remove and unregister calls in onStop match what onStart added.
 */
package unnamed;

import android.content.ContentResolver;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;

public final class SyncObserverRegistrar implements LifecycleListener.StartListener, LifecycleListener.StopListener {
public final DocListActivity activity;
private NetworkStatusMonitor.ConnectivityListener networkListener;
private BatteryStatusMonitor.Listener syncListener;
public SyncObserverRegistrar(DocListActivity docListActivity) {
this.activity = docListActivity;
this.syncListener = new AvailabilityListener(this);
this.networkListener = new ContextAvailabilityListener(this);
}
@Override
public final void onStart() {
BatteryStatusMonitor batteryStatusMonitor = this.activity.batteryMonitorProvider.get();
batteryStatusMonitor.listeners.add(this.syncListener);
this.activity.networkMonitorProvider.get().register(this.networkListener);
DocListView docListView = this.activity.docListFragment.docListView;
// Applies the current availability policy once at start, since the listeners fire only on later
// changes.
docListView.getArrangementAdapter().getSectionedAdapter().setAvailabilityPolicy(docListView.getAvailabilityPolicy());
ContentResolver contentResolver = this.activity.getContentResolver();
DocListProvider.ContentUri contentUri = DocListProvider.ContentUri.SYNC_CLEANUP;
// An uninitialized URI throws IllegalStateException after the battery and network listeners above
// have already been attached.
if (contentUri.uri == null) {
throw new IllegalStateException(String.valueOf("ContentUri not initialized"));
}
// The true flag also delivers changes to descendant URIs of the sync cleanup URI to the upload
// observer; the team drives URI feeds the sync observer in the same way.
contentResolver.registerContentObserver(contentUri.uri, true, this.activity.uploadObserver);
ContentResolver contentResolver2 = this.activity.getContentResolver();
DocListProvider.ContentUri contentUri2 = DocListProvider.ContentUri.TEAM_DRIVES;
if (contentUri2.uri == null) {
throw new IllegalStateException(String.valueOf("ContentUri not initialized"));
}
contentResolver2.registerContentObserver(contentUri2.uri, true, this.activity.syncObserver);
}
@Override
public final void onStop() {
// Reverses onStart: each listener and observer attached there is detached here.
this.activity.networkMonitorProvider.get().unregister(this.networkListener);
BatteryStatusMonitor batteryStatusMonitor = this.activity.batteryMonitorProvider.get();
batteryStatusMonitor.listeners.remove(this.syncListener);
this.activity.getContentResolver().unregisterContentObserver(this.activity.uploadObserver);
this.activity.getContentResolver().unregisterContentObserver(this.activity.syncObserver);
}
}
