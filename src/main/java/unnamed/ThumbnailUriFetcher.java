/*
 * Fetches the URI of a thumbnail for a fetch spec. Each request passes through a rate limiter and
 * is counted for analytics before the helper resolves the URI. DownloadMetrics decides how
 * requests are counted: with a positive dispatch period it adds them to a counter and starts a
 * rate-limited executor that runs MetricsDispatchTask to report and reset the count. With a zero
 * or negative period, each request is logged at once as a count of one. ThumbnailFetcherParams
 * bundles the helper and metrics for injection.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ThumbnailUriFetcher extends ValueFetcher {
    private ThumbnailFetchHelper fetchHelper;
    private boolean allowPlaceholder;
    private boolean preferCache;
    private DownloadMetrics metrics;
    private RateLimiter throttle;

    @Singleton
    public static final class DownloadMetrics {
        /**
         * Defaults to 10 seconds unless the flag store holds another value.
         */
        private static Flags.FlagReader<Duration> dispatchPeriod = Flags.durationFlag("thumbnailFetcher.dispatchPeriodSeconds", 10, TimeUnit.SECONDS).asReader();
        public final Lifecycle rateLimitedExecutor;
        public final UiAnalyticsTracker eventLogger;
        /**
         * Requests counted since the last dispatch, reset by MetricsDispatchTask.
         */
        public final AtomicInteger pendingCount = new AtomicInteger();

        @Inject
        public DownloadMetrics(UiAnalyticsTracker eventLogger, FlagStore flagStore) {
            this.eventLogger = eventLogger;
            Duration period = dispatchPeriod.read(flagStore);
            if (period.amount > 0) {
                MetricsDispatchTask task = new MetricsDispatchTask(this);
                // For example, a 10-second period becomes 10000 ms, the rate handed to the
                // executor.
                long millis = TimeUnit.MILLISECONDS.convert(period.amount, period.unit);
                ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
                Object[] objArr = new Object[1];
                objArr[0] = 0;
                String.format(Locale.ROOT, "ThumbnailUriFetcher-%d", objArr);
                threadFactoryBuilder.nameFormat = "ThumbnailUriFetcher-%d";
                String str = threadFactoryBuilder.nameFormat;
                Boolean bool = threadFactoryBuilder.daemon;
                // The dispatch thread factory wraps the backing factory, or the platform default
                // when none is set, together with the name pattern and a counter starting at 0.
                ThreadFactory threadFactory = threadFactoryBuilder.backingThreadFactory != null ? threadFactoryBuilder.backingThreadFactory : Executors.defaultThreadFactory();
                AtomicLong count = str != null ? new AtomicLong(0L) : null;
                this.rateLimitedExecutor = new RateLimitedExecutorImpl(task, millis, Executors.newSingleThreadExecutor(new FormattedThreadFactory(threadFactory, str, count, bool)), "ThumbnailFetcher.rateLimiter");
                return;
            }
            // A null executor selects immediate per-request logging, and fetch checks for it.
            this.rateLimitedExecutor = null;
        }
    }

    /**
     * The helper, throttle and metrics must all be non-null. The tracker goes to the base fetcher.
     */
    public ThumbnailUriFetcher(ThumbnailFetchHelper fetchHelper, TaskSubmitter<? super FetchSpec> tracker, boolean preferCache, RateLimiter throttle, DownloadMetrics metrics, boolean allowPlaceholder) {
        super(tracker);
        if (fetchHelper == null) {
            throw new NullPointerException();
        }
        this.fetchHelper = fetchHelper;
        this.preferCache = preferCache;
        if (throttle == null) {
            throw new NullPointerException();
        }
        this.throttle = throttle;
        if (metrics == null) {
            throw new NullPointerException();
        }
        this.metrics = metrics;
        this.allowPlaceholder = allowPlaceholder;
    }

    @Override
    public final Object fetch(Object fetchSpec) throws java.io.IOException, InterruptedException {
        ThumbnailFetchSpec spec = (ThumbnailFetchSpec) fetchSpec;
        if (spec == null) {
            throw new NullPointerException();
        }
        if (spec.resourceSpec == null) {
            throw new NullPointerException();
        }
        // The throttle is acquired before counting, so a request blocked here is not yet counted.
        throttle.acquire();
        DownloadMetrics downloadMetrics = this.metrics;
        if (downloadMetrics.rateLimitedExecutor != null) {
            downloadMetrics.pendingCount.incrementAndGet();
            // start is called on each fetch, while the counter keeps the running total until the
            // task next runs.
            downloadMetrics.rateLimitedExecutor.start();
        } else {
            downloadMetrics.eventLogger.sendTimeSpanEvent("thumbnailFetcher", "thumbnailDownloadRequested", null, Long.valueOf(1L));
        }
        Dimension dimension = spec.dimension;
        // preferCache and allowPlaceholder are fixed for each fetcher and passed through
        // unchanged.
        return this.fetchHelper.getThumbnailUri(spec.resourceSpec, dimension, this.preferCache, this.allowPlaceholder);
    }

    public static final class ThumbnailFetcherParams {
        public final DownloadMetrics metricsHolder;
        public final ThumbnailFetchHelper fetcher;

        @Inject
        ThumbnailFetcherParams(ThumbnailFetchHelper fetcher, DownloadMetrics metricsHolder) {
            this.fetcher = fetcher;
            this.metricsHolder = metricsHolder;
        }
    }
}
