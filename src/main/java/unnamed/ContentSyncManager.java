/*
 * Owns the worker pool that runs content sync, together with a set of runnables that
 * PendingTasksRunner, handed to the pool, runs. ensureWorkerPool builds the pool and its
 * exponential backoff limiter from flag values when none exists. shutdown stops the pool, clears
 * the task registry, passes the old pool to a waiting thread that reports a timeout, and nulls the
 * field so the next ensureWorkerPool builds a fresh pool. Every manager method holds the manager's
 * monitor, and PendingTasksRunner takes the same monitor to copy the runnables.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.docs.device.Connectivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContentSyncManager {
    /**
     * Flag defaults are growth factor 2.0, a minimum wait of 1 second, a maximum wait of 10
     * minutes and at most 4 worker threads. Each is read from flagStore only when a pool is built.
     */
    private static Flags.FlagReader<Double> backoffGrowthFactor = Flags.doubleFlag("contentSyncBackoffWaitGrowthFactor", 2.0d).asReader();
    private static Flags.FlagReader<Duration> backoffMinWait = Flags.durationBuilder("contentSyncBackoffMinWait", 1L, TimeUnit.SECONDS).withFallbackUnit(TimeUnit.MILLISECONDS).asReader();
    private static Flags.FlagReader<Duration> backoffMaxWait = Flags.durationBuilder("contentSyncBackoffMaxWait", 10L, TimeUnit.MINUTES).withFallbackUnit(TimeUnit.MILLISECONDS).asReader();
    private static Flags.FlagReader<Integer> maxThreadCount = Flags.intFlag("maxContentSyncThreadCount", 4).asReader();
    public final RateLimiter documentStore;
    public final FlagStore flagStore;
    public final SyncTaskRegistry contentCleaner;
    /**
     * Guarded by this manager's monitor. Because it is a HashSet, adding the same runnable twice
     * keeps one copy.
     */
    public final Set<Runnable> pendingRunnables = new HashSet();
    public final Connectivity connectivity;
    public ExponentialBackoffRateLimiter backoffPolicy;
    public final ErrorReporter errorReporter;
    public WorkerPool workerPool;
    public final MeteredNetworkChecker eventLogger;
    public static final Flags.FlagReader<Duration> waitingThreadsCompleteTimeout = Flags.durationBuilder("contentSyncServiceWaitingThreadsCompleteSeconds", 30L, TimeUnit.SECONDS).withFallbackUnit(TimeUnit.SECONDS).asReader();

    @Inject
    ContentSyncManager(RateLimiter documentStore, FlagStore flagStore, SyncTaskRegistry contentCleaner,
            MeteredNetworkChecker eventLogger, Connectivity connectivity, ErrorReporter errorReporter) {
        this.documentStore = documentStore;
        this.flagStore = flagStore;
        this.contentCleaner = contentCleaner;
        this.connectivity = connectivity;
        this.errorReporter = errorReporter;
        this.eventLogger = eventLogger;
    }

    public final void ensureWorkerPool() {
        synchronized (this) {
            if (this.workerPool == null) {
                // Example with defaults: 1 second becomes 1000 ms and 10 minutes becomes 600000
                // ms, and the limiter gets growth factor 2.0 between those bounds.
                Duration minWait = backoffMinWait.read(this.flagStore);
                long minWaitMillis = TimeUnit.MILLISECONDS.convert(minWait.amount, minWait.unit);
                double growthFactor = backoffGrowthFactor.read(this.flagStore).doubleValue();
                Duration maxWait = backoffMaxWait.read(this.flagStore);
                this.backoffPolicy = new ExponentialBackoffRateLimiter(minWaitMillis, growthFactor, TimeUnit.MILLISECONDS.convert(maxWait.amount, maxWait.unit));
                // The listener and PendingTasksRunner both point back at this manager. Threads
                // come from ContentSyncThreadFactory, so worker runnables run on an
                // InterruptibleThread.
                this.workerPool = new WorkerPool(this.flagStore, new WorkerPool.WorkerPoolListener(this), new PendingTasksRunner(this), this.maxThreadCount.read(this.flagStore).intValue(), new ContentSyncThreadFactory());
            }
        }
    }

    public final void addRunnable(Runnable runnable) {
        synchronized (this) {
            if (runnable == null) {
                throw new NullPointerException();
            }
            this.pendingRunnables.add(runnable);
        }
    }

    public final void clearRunnables() {
        synchronized (this) {
            this.pendingRunnables.clear();
        }
    }

    public final void removeRunnable(Runnable runnable) {
        synchronized (this) {
            if (runnable == null) {
                throw new NullPointerException();
            }
            this.pendingRunnables.remove(runnable);
        }
    }

    /**
     * ensureWorkerPool must have run since the last shutdown, otherwise workerPool is null. This
     * blocks while holding the monitor, so add and remove calls wait too.
     */
    public final void drainWorkerPool() {
        synchronized (this) {
            this.workerPool.awaitIdle();
        }
    }

    public final void shutdown() {
        synchronized (this) {
            // shutdownNow interrupts running tasks and drops queued ones. Waiting for them happens
            // on a separate thread, so this call does not block.
            this.workerPool.executor.shutdownNow();
            this.contentCleaner.clear();
            new ContentSyncWaitingThread(this.workerPool).start();
            this.workerPool = null;
        }
    }

    public static final class ShutdownTimeoutException extends RuntimeException {
    }

    final class ContentSyncWaitingThread extends Thread {
        private ContentSyncManager owner;
        private WorkerPool pool;
        private Duration waitTime;

        public ContentSyncWaitingThread(WorkerPool pool) {
            super("ContentSyncService-WaitingThread");
            this.owner = ContentSyncManager.this;
            this.waitTime = ContentSyncManager.waitingThreadsCompleteTimeout.read(this.owner.flagStore);
            this.pool = pool;
        }

        @Override
        public final void run() {
            try {
                // An interrupt ends the wait early. The termination check below still runs and
                // decides whether to report.
                this.pool.executor.awaitTermination(this.waitTime.amount, this.waitTime.unit);
            } catch (InterruptedException e) {
            }
            if (!this.pool.executor.isTerminated()) {
                this.owner.errorReporter.report(new ShutdownTimeoutException(), null);
                Object[] objArr = new Object[2];
                objArr[0] = Integer.valueOf(this.pool.executor.getActiveCount());
                // Example: the default 30 second timeout prints 30. A timeout below one second
                // would print 0, because convert truncates.
                objArr[1] = TimeUnit.SECONDS.convert(this.waitTime.amount, this.waitTime.unit);
                if (6 >= LogConfig.level) {
                    Log.e("ContentSyncManager",
                            String.format(Locale.US, "%s worker pool tasks did not shutdown within the %s second limit",
                            objArr));
                }
            }
        }
    }

    /**
     * Adapts a SyncWorker to a Runnable that must run on an InterruptibleThread, such as the
     * threads from ContentSyncThreadFactory. On any other thread it throws IllegalStateException
     * instead of running the loop.
     */
    public static final class ContentSyncWorkerRunnable implements Runnable {
        private SyncWorker callback;

        public ContentSyncWorkerRunnable(SyncWorker callback) {
            this.callback = callback;
        }

        @Override
        public final void run() {
            if (Thread.currentThread() instanceof InterruptibleThread) {
                InterruptibleThread thread = (InterruptibleThread) Thread.currentThread();
                SyncWorker syncWorker = this.callback;
                if (Thread.currentThread().equals(thread)) {
                    syncWorker.runSyncLoop((InterruptibleThread) Thread.currentThread());
                    return;
                }
                throw new IllegalStateException();
            }
            throw new IllegalStateException();
        }
    }
}
