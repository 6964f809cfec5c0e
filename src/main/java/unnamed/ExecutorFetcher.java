/*
 * Submits each callable to a single background thread and returns a listenable future for it; the
 * key argument plays no part in scheduling.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFetcher<K> implements TaskSubmitter<K> {
    private ListenableExecutor executor;

    public ExecutorFetcher() {
        // There is one core thread. The 60000 ms keep-alive plus allowCoreThreadTimeOut let that
        // thread exit after a minute idle, so an unused fetcher holds no thread, and the next
        // submit starts a new one.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("SimpleFetcherExecutor", 5));
        scheduledThreadPoolExecutor.setKeepAliveTime(60000, TimeUnit.MILLISECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = MoreExecutors.listeningDecorator(scheduledThreadPoolExecutor instanceof ListeningExecutor ? (ListeningExecutor) scheduledThreadPoolExecutor : new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor));
    }

    @Override
    public final <V> ListenableFuture<V> submit(K k, Callable<V> callable) {
        return this.executor.submit(callable);
    }
}
