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
    // The app's task scheduler is new too (made at the first test's start, on its main looper): the
    // old one's queued low-priority work (clean-up tasks) is gone, and the new one holds its own
    // until 3 s after it starts, as its constructor does.
    if (android.os.Looper.getMainLooper() != null) {
      TaskScheduler scheduler = TaskScheduler.INSTANCE;
      try {
        java.lang.reflect.Field queue = TaskScheduler.class.getDeclaredField("lowPriorityQueue");
        queue.setAccessible(true);
        ((java.util.Queue<?>) queue.get(scheduler)).clear();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      scheduler.isDelayed = false;
      scheduler.ready.close();
      scheduler.mainHandler.removeCallbacks(scheduler.openRunnable);
      scheduler.mainHandler.postDelayed(scheduler.openRunnable, 3000);
    }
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
