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
    // A device's runtime sets up its JNI constants (FileDescriptor, the NIO buffers) as the process
    // starts; the host one at the first call needing them, unsafely: the viewer's film strip decodes
    // several file descriptors at once, and the racing set-up aborted or hung the JVM.
    if (org.robolectric.config.ConfigurationRegistry.get(org.robolectric.annotation.GraphicsMode.Mode.class)
        == org.robolectric.annotation.GraphicsMode.Mode.NATIVE) {
      org.robolectric.nativeruntime.DefaultNativeRuntimeLoader.injectAndLoad();
      try (java.io.FileInputStream none = new java.io.FileInputStream("/dev/null")) {
        android.graphics.BitmapFactory.decodeFileDescriptor(none.getFD());
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
