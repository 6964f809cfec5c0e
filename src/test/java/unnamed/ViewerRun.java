package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.ProjectorActivity;
import com.google.android.apps.viewer.viewer.Viewer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens a file in the built-in viewer as another app does (a VIEW intent with the file and its
 * type, to the viewer's activity), and waits for the viewer's background work.
 */
final class ViewerRun {
  final ActivityController<ProjectorActivity> controller;
  final ProjectorActivity activity;

  /** The viewers opened in this test, closed by {@link #closeAll}. */
  private static final java.util.List<ViewerRun> OPEN = new java.util.ArrayList<>();

  /** The file store's stand-in, the root of every server the app names, while viewers are open. */
  private static DriveApiServer server;

  /** The threads alive before the first viewer opened. */
  private static java.util.Set<Thread> before;

  private ViewerRun(Intent intent) throws IOException {
    if (before == null) {
      before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
    }
    if (server == null) {
      server = DriveApiServer.start(0).useAsApiRoot();
    }
    controller = Robolectric.buildActivity(ProjectorActivity.class, intent).setup();
    activity = controller.get();
    OPEN.add(this);
  }

  /** The user leaves each viewer opened (its players and animations stop). */
  static void closeAll() {
    for (ViewerRun run : OPEN) {
      run.controller.pause().stop().destroy();
    }
    OPEN.clear();
    shadowOf(Looper.getMainLooper()).idle();
    // The process ends with the test: what the viewer left for later on the main thread (its
    // file-type table refresh, a minute after the start) goes with it.
    MainThreadUtils.mainHandler.removeCallbacksAndMessages(null);
    // So do the threads it started that still wait for work (the PDF loader's task thread).
    if (before != null) {
      interruptThreadsSince(before);
    }
    before = null;
    if (server != null) {
      server.stop();
      server = null;
    }
  }

  /**
   * Interrupts the threads started since {@code before} that still wait for work (the PDF loader's
   * task thread, which later starts would take for work under way), but no looper's thread: its
   * queue's poll, interrupted, returns at once and keeps the flag, so the thread would spin.
   */
  static void interruptThreadsSince(java.util.Set<Thread> before) {
    for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
      Thread thread = entry.getKey();
      if (!before.contains(thread) && thread != Thread.currentThread() && java.util.Arrays.stream(entry.getValue())
          .noneMatch(frame -> frame.getClassName().equals("android.os.Looper") && frame.getMethodName().equals("loop"))) {
        thread.interrupt();
      }
    }
  }

  static ViewerRun open(File file, String type) throws IOException {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), type);
    intent.setClassName(RuntimeEnvironment.getApplication(), ProjectorActivity.class.getName());
    return new ViewerRun(intent);
  }

  static File write(String name, byte[] bytes) throws IOException {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    Files.write(file.toPath(), bytes);
    return file;
  }

  /** The viewer of the strip's current file, or null while none is made. */
  Viewer viewer() {
    FilmFrame frame = activity.filmStrip.frames.get(activity.filmStrip.model.currentIndex.get());
    return frame == null ? null : frame.viewer;
  }

  /** Runs the main looper, letting background threads work, until the condition holds (10 s at most). */
  static boolean waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return false;
  }

  boolean waitForState(Viewer.ViewState state) {
    return waitFor(() -> viewer() != null && viewer().viewState.get() == state);
  }

  /** The first view of the given type under the root, or null. */
  static <T extends View> T find(View root, Class<T> type) {
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
