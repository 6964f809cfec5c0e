package unnamed;

/**
 * A cleanup task. It is discovered and executed by {@code CleanupTaskRunner}.
 */
public interface CleanupTask {
  /**
   * Runs on a low-priority background thread, not the main thread.
   */
  void execute();
}
