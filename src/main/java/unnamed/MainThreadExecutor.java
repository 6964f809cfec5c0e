package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that executes tasks on the main UI thread.
 */
public final class MainThreadExecutor implements Executor {

  @Override
  public void execute(Runnable command) {
    // Runs the command later, never inline, even when this is already the main thread.
    MainThreadUtils.mainHandler.post(command);
  }
}
