/*
 * Under the executor's monitor, records the time, clears the scheduled flag, and either dispatches
 * a run or records a pending request.
 */
package unnamed;

import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;

public final class ScheduleTask implements Runnable {

  private RateLimitedExecutorImpl executor;

  public ScheduleTask(RateLimitedExecutorImpl executor) {
    this.executor = executor;
  }

  @Override
  public final void run() {
    synchronized (this.executor) {
      this.executor.lastUpdated = System.currentTimeMillis();
      this.executor.scheduled = false;
      // IDLE means no run is active, so state becomes RUNNING and scheduleRunnable is dispatched;
      // otherwise READY_FOR_SCHEDULING records a request for later.
      if (this.executor.taskState.equals(RateLimitedExecutorImpl.TaskState.IDLE)) {
        this.executor.taskState = RateLimitedExecutorImpl.TaskState.RUNNING;
        (new Object[1])[0] = this.executor;
        this.executor.executor.execute(this.executor.scheduleRunnable);
      } else {
        this.executor.taskState =
            RateLimitedExecutorImpl.TaskState.READY_FOR_SCHEDULING;
      }
    }
  }
}
