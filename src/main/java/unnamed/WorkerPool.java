package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The threads that run content sync: up to {@code maxThreads} workers ({@link SyncWorker}s), each
 * taking sync tasks until none is left. {@link #awaitIdle} wakes the pool without blocking: it
 * starts workers up to the limit. When the last running worker has found no more tasks, the pool
 * runs its idle runnable (the manager's pending runnables, e.g. the job finisher).
 */
public final class WorkerPool {

  /** Makes the workers of a content sync manager's pool. */
  public static final class WorkerPoolListener {
    private final ContentSyncManager manager;

    public WorkerPoolListener(ContentSyncManager manager) {
      this.manager = manager;
    }

    /** A new worker for the pool, with the manager's task source, rate limiters and policies. */
    Runnable newWorker(WorkerPool pool) {
      return new ContentSyncManager.ContentSyncWorkerRunnable(new SyncWorker(pool,
          manager.contentCleaner, manager.documentStore, manager.backoffPolicy,
          manager.connectivity, manager.flagStore, manager.errorReporter, manager.eventLogger));
    }
  }

  public final ThreadPoolExecutor executor;
  private final FlagStore flagStore;
  private final WorkerPoolListener workerFactory;
  private final Runnable onIdle;
  private final int maxThreads;
  /** Workers started and not finished yet. */
  private int runningWorkers;

  public WorkerPool(FlagStore flagStore, WorkerPoolListener workerFactory, Runnable onIdle,
      int maxThreads, ThreadFactory threadFactory) {
    if (maxThreads <= 0) {
      throw new IllegalArgumentException();
    }
    this.flagStore = flagStore;
    this.workerFactory = workerFactory;
    this.onIdle = onIdle;
    this.maxThreads = maxThreads;
    this.executor = new ThreadPoolExecutor(maxThreads, maxThreads, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), threadFactory);
    this.executor.allowCoreThreadTimeOut(true);
  }

  /**
   * Starts workers until {@code maxThreads} run, so that newly queued tasks are taken up; returns
   * at once. Does nothing once the pool is shut down.
   */
  public void awaitIdle() {
    synchronized (this) {
      while (runningWorkers < maxThreads && !executor.isShutdown()) {
        runningWorkers++;
        executor.execute(new WorkerRun(workerFactory.newWorker(this)));
      }
    }
  }

  private void onWorkerFinished() {
    boolean idle;
    synchronized (this) {
      runningWorkers--;
      idle = runningWorkers == 0;
    }
    if (idle) {
      onIdle.run();
    }
  }

  /** Runs a worker's loop and counts it out when the loop ends. */
  private final class WorkerRun implements Runnable {
    private final Runnable worker;

    WorkerRun(Runnable worker) {
      this.worker = worker;
    }

    @Override
    public void run() {
      try {
        worker.run();
      } finally {
        onWorkerFinished();
      }
    }
  }
}
