package unnamed;

import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.time.Clocks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A worker, which pulls sync tasks and executes them.
 */
public final class SyncWorker {

  /**
   * Number of instantiated sync workers, used to get a worker id.
   */
  private static AtomicInteger instanceCounter = new AtomicInteger(0);

  /**
   * Decides whether all runtime exceptions are logged.
   */
  private static Flags.ValueFlag<Boolean> logVerboseFlag = Flags.booleanFlag(
      "content.sync.error.log_verbose", true).asValueFlag();

  /**
   * Decides whether runtime exceptions are rethrown.
   */
  private static Flags.ValueFlag<Boolean> rethrowRuntimeFlag = Flags.booleanFlag(
      "content.sync.error.rethrow_rte", false).asValueFlag();

  /**
   * Where to request tasks to execute from.
   */
  private SyncTaskRegistry entryStore;

  /**
   * The worker pool; the loop ends once its executor is shut down.
   */
  private WorkerPool taskQueue;

  /**
   * Acquired before each task runs, so it paces how often tasks start.
   */
  private RateLimiter uploadCallback;

  /**
   * Acquired after a failed task that will be retried, and reset after any success, so it paces
   * retries.
   */
  private RateLimiter downloadCallback;

  private Connectivity connectivity;

  private ErrorReporter errorHandler;

  /**
   * Bracketed worker number, such as "[0]" for the first worker created; it prefixes this worker's
   * log arguments.
   */
  private String logTag;

  private MeteredNetworkChecker networkPolicy;

  private FlagStore errorReporter;

  /**
   * Creates a new sync worker.
   *
   * @param entryStore Where to take sync tasks from.
   * @param errorReporter Used to get flags.
   */
  public SyncWorker(WorkerPool taskQueue, SyncTaskRegistry entryStore,
      RateLimiter uploadCallback, RateLimiter downloadCallback,
      Connectivity connectivity, FlagStore errorReporter,
      ErrorReporter errorHandler, MeteredNetworkChecker networkPolicy) {
    // The error handler, connectivity, flag store and network checker are not null-checked; only
    // the task source, pool and both rate limiters are.
    this.errorHandler = errorHandler;
    if (entryStore == null) {
      throw new NullPointerException();
    }
    this.entryStore = entryStore;
    if (taskQueue == null) {
      throw new NullPointerException();
    }
    this.taskQueue = taskQueue;
    if (uploadCallback == null) {
      throw new NullPointerException();
    }
    this.uploadCallback = uploadCallback;
    if (downloadCallback == null) {
      throw new NullPointerException();
    }
    this.downloadCallback = downloadCallback;
    this.connectivity = connectivity;
    this.errorReporter = errorReporter;
    this.networkPolicy = networkPolicy;
    this.logTag = "[" + instanceCounter.getAndIncrement() + "]";
  }

  /**
   * Runs a loop in the current thread, retrieving sync tasks and executing
   * them.
   *
   * The loop ends when the worker pool has been shut down, or returns when
   * no task is available.
   *
   * @param thread The thread wrapping this worker.
   */
  @SuppressWarnings("unused")
  final void runSyncLoop(InterruptibleThread thread) {
    // Checked once per task, so a shutdown takes effect only after the current task finishes.
    while (!taskQueue.executor.isShutdown()) {
      ScheduledSyncTask task = null;
      try {
        try {
          task = entryStore.fromKey(thread);
          if (task == null) {
            Object[] idleArgs = new Object[] {logTag};
            // An empty task source ends the loop for good, not just this round.
            return;
          }
          // Clears any interrupt raised while waiting for a task; the task is still finished by
          // the outer finally.
          if (Thread.interrupted()) {
            throw new InterruptedException();
          }
          thread.canceled.set(false);
          if (task == null) {
            throw new NullPointerException();
          }
          uploadCallback.acquire();
          // Recorded before running so a failed task is retried only on the same connection type.
          Connectivity.ConnectionType previousConnectionType = connectivity.getConnectionType();
          boolean succeeded = false;
          boolean interrupted = false;
          try {
            ElapsedTimer stopwatch = new ElapsedTimer(Clocks.WALL);
            if (task.isCompleted()) {
              Object[] startArgs = new Object[] {logTag, task};
              task.execute();
              Object[] doneArgs = new Object[] {logTag, stopwatch, task};
            } else {
              Object[] skipArgs = new Object[] {logTag, task};
            }
            // Skipped tasks also count as succeeded, so they are never retried.
            succeeded = true;
            downloadCallback.reset();
          } catch (InterruptedException e) {
            interrupted = true;
            throw e;
          } catch (ContentSyncException ex) {
            if (task.isQueued()) {
              Object[] canceledArgs = new Object[] {logTag, task};
              // A failure on a canceled task is treated as an interrupt, so it is requeued rather
              // than retried.
              interrupted = true;
              throw new InterruptedException();
            }
            Object[] failureArgs = new Object[] {logTag, ex};
            task.onError(ex);
          } catch (RuntimeException ex2) {
            // With the rethrow flag off, a runtime exception ends only this task and the loop goes
            // on.
            task.resume();
            AccountId accountId = task.getEntrySpec().accountId;
            if (errorReporter.getFlagValue(logVerboseFlag, accountId)) {
              errorHandler.report(ex2, null);
            }
            if (errorReporter.getFlagValue(rethrowRuntimeFlag, accountId)) {
              throw ex2;
            }
          } finally {
            // Interrupted tasks are requeued when metered networks allow them; otherwise they fall
            // through to the retry check.
            if (interrupted && (task.isFailed()
                || !networkPolicy.isRestrictedOnMetered())) {
              task.markDone();
            } else if (!succeeded) {
              // Retry only if still connected through the same connection type.
              Connectivity.ConnectionType connectionType = connectivity.getConnectionType();
              if (connectionType.connected) {
                boolean canRun = task.isFailed()
                    || !networkPolicy.isRestrictedOnMetered();
                if (canRun && previousConnectionType.equals(connectionType)) {
                  task.pause();
                  // Waits on the retry limiter while still in the loop thread, delaying the next
                  // task.
                  downloadCallback.acquire();
                }
              }
            }
          }
        } finally {
          // Runs on every exit path, including the early return, once a task was obtained.
          if (task != null) {
            task.notifyChanged();
          }
        }
      } catch (InterruptedException ex) {
        Object[] interruptedArgs = new Object[] {logTag, task};
        // Clear the interrupted status of the thread.
        Thread.interrupted();
      }
    }
  }
}
