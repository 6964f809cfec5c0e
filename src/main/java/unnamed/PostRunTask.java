/*
 * Runs the executor's task, then under the executor's monitor resets the state to IDLE and calls
 * start again if a run was requested meanwhile.
 */
package unnamed;

import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;

public final class PostRunTask implements Runnable {

  private RateLimitedExecutorImpl executor;

  public PostRunTask(RateLimitedExecutorImpl executor) {
    this.executor = executor;
  }

  @Override
  public final void run() {
    // Runs outside the monitor, so another thread can set READY_FOR_SCHEDULING while the task
    // executes.
    executor.task.run();
    boolean newRunRequested = false;
    synchronized (this.executor) {
      newRunRequested =
          this.executor.taskState.equals(RateLimitedExecutorImpl.TaskState
              .READY_FOR_SCHEDULING);
      this.executor.taskState = RateLimitedExecutorImpl.TaskState.IDLE;
      if (newRunRequested) {
        executor.start();
      }
      return;
    }
  }
}
