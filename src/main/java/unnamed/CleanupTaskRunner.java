package unnamed;

import android.content.Context;

import dagger.Lazy;

import java.util.Set;

import javax.inject.Inject;

/**
 * Delegate which is notified after initialization has occurred. It picks up all
 * {@code CleanupTask}s that are defined in the Dagger Module and runs them on the task
 * scheduler.
 */
public final class CleanupTaskRunner implements Initializer {
  public final Lazy<Set<CleanupTask>> cleanupTasks;

  @Inject
  public CleanupTaskRunner(Lazy<Set<CleanupTask>> cleanupTasks) {
    this.cleanupTasks = cleanupTasks;
  }

  @Override
  public void initialize(Context context) {
    // Runs on the low-priority executor so cleanup stays off the initialization path.
    TaskScheduler.INSTANCE.lowPriorityExecutor.execute(new
        CleanupTaskRunnable(this));
  }
}
