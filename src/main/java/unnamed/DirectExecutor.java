package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task immediately on the calling thread.
 *
 */
final class DirectExecutor implements Executor {

  @Override
  public final void execute(Runnable runnable) {
    // Runs on the caller's thread, so exceptions reach the caller and the task must not block.
    runnable.run();

  }
}
