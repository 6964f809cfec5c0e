/*
 * Resolves the runner's lazy task set on the executor thread and runs each task in turn; if a task
 * throws, the remaining tasks do not run.
 */
package unnamed;

import java.util.Set;

final class CleanupTaskRunnable implements Runnable {

  private CleanupTaskRunner owner;

  CleanupTaskRunnable(CleanupTaskRunner owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Set<CleanupTask> taskSet = owner.cleanupTasks.get();
    Object[] logArgs = new Object[1];
    logArgs[0] = taskSet.size();
    for (CleanupTask task : taskSet) {
      task.execute();
    }
  }
}
