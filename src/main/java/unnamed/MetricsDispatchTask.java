/*
 * Periodic task that reports, as one analytics event, how many thumbnail downloads were requested
 * since its last run.
 */
package unnamed;

final class MetricsDispatchTask implements Runnable {
    private ThumbnailUriFetcher.DownloadMetrics metrics;

    MetricsDispatchTask(ThumbnailUriFetcher.DownloadMetrics metrics) {
        this.metrics = metrics;
    }

    @Override
    public final void run() {
        // getAndSet reads and resets the counter in one atomic step, so fetches counted during the
        // send go into the next report.
        long count = this.metrics.pendingCount.getAndSet(0);
        this.metrics.eventLogger.sendTimeSpanEvent("thumbnailFetcher", "thumbnailDownloadRequested", null, Long.valueOf(count));
    }
}
