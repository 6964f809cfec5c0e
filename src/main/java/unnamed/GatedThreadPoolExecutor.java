/*
 * A single-thread pool tied to a scheduler. Before each task runs, its worker thread waits on the
 * scheduler's ready condition, so queued work stays pending while that condition is closed.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class GatedThreadPoolExecutor extends ThreadPoolExecutor {
    private TaskScheduler owner;

    GatedThreadPoolExecutor(TaskScheduler scheduler, TimeUnit unit, BlockingQueue workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        // Uses one core thread and one maximum thread, with a keep-alive of 120 in the given unit;
        // the caller supplies the queue and the rejection handler.
        super(1, 1, 120, unit, workQueue, threadFactory, handler);
        this.owner = scheduler;
    }

    // Holds each task until the scheduler signals that it is ready.
    protected final void beforeExecute(Thread t, Runnable r) {
        this.owner.ready.block();
        super.beforeExecute(t, r);
    }
}
