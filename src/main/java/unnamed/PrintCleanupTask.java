package unnamed;

/**
 * Runs the given task, then clears the activity's reference to this thread.
 */
final class PrintCleanupTask extends InterruptUtils {
  private SelectionCallbacks task;
  private LegacyPrintBridge owner;

  PrintCleanupTask(LegacyPrintBridge viewer, SelectionCallbacks task) {
    this.owner = viewer;
    this.task = task;
  }

  /**
   * Clears the activity's reference once the task is done, so the next executeTask sees no thread
   * to cancel.
   */
  @Override
  public void run() {
    task.reset();
    owner.activity.cleanupHandler = null;
  }
}
