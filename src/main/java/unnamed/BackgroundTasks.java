package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs short tasks off the main thread, one after another on a single worker thread, so that the
 * tasks posted by one screen run in the order they were posted.
 */
public final class BackgroundTasks {
  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private BackgroundTasks() {}

  public static void execute(Runnable task) {
    EXECUTOR.execute(task);
  }
}
