package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each Robolectric test is a new process: before its Application is created, the process-wide
 * object graph of the test before it is gone (statics of the app's classes outlive a test).
 * Registered in META-INF/services.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    ApplicationComponentHolder.instance = null;
    com.google.android.apps.docs.sync.content.ContentSyncJobService.scheduledJobTypes.clear();
    // The on-device index (Play services') belongs to the device, which is new too.
    com.google.firebase.appindexing.FirebaseAppIndex.getInstance().removeAll();
  }
}
