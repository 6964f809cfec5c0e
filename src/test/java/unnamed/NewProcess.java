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
    // The app's own threads of the test before end with its process: a PDF viewer's decode thread
    // waits for its next task for good, which would keep the start's wait for the app busy.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      String type = thread.getClass().getName();
      if (type.startsWith("unnamed.") || type.startsWith("com.google.")) {
        thread.setUncaughtExceptionHandler((ended, e) -> { });
        thread.interrupt();
      }
    }
    com.google.android.apps.docs.sync.content.ContentSyncJobService.scheduledJobTypes.clear();
    // The app's task scheduler is new too (made on the main looper, as at a process's start: it
    // holds low-priority work until 3 s after it starts, as its constructor does). Its instance is
    // the old one's with the new one's executors and gate: the old work, and the old worker that
    // waits at the old gate with a task of the test before, end with that test's process.
    if (android.os.Looper.getMainLooper() != null) {
      try {
        java.lang.reflect.Constructor<TaskScheduler> make = TaskScheduler.class.getDeclaredConstructor();
        make.setAccessible(true);
        TaskScheduler fresh = make.newInstance();
        for (java.lang.reflect.Field field : TaskScheduler.class.getDeclaredFields()) {
          if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
            field.setAccessible(true);
            field.set(TaskScheduler.INSTANCE, field.get(fresh));
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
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
