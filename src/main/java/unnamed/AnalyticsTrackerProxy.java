/*
 * Turns screen, referral and event calls into parameter maps and passes them through a
 * rate-limited queue to an analytics tracker. Each send method follows the same steps: build a
 * map, offer it to dispatchQueue, then call drain so that queued hits go out as soon as the
 * limiter allows. The tracker is built once, on first use, through trackerLazy. TrackerProvider
 * reads context, trackingId and config from this proxy when it builds the tracker.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AnalyticsTrackerProxy implements EventSink {
    /**
     * TrackerProvider reads this flag for the sample-rate parameter, with a default of 1.0.
     */
    public static final Flags.FlagReader<Double> SAMPLE_RATE_PERCENT = Flags.doubleFlag("tracker.analytics.SampleRatePercent", 1.0d).asReader();
    public final Context context;
    FlagStore config;
    private AnalyticsQueue.Sink<Map<String, String>> queueListener = new AnalyticsQueue.Sink<>(this);
    /**
     * The limiter is TokenBucket(60, 60, 2000), where 2000 is two seconds converted to
     * milliseconds. queueListener is declared above so that it is already set when it is passed in
     * here.
     */
    private AnalyticsQueue<Map<String, String>> dispatchQueue = new AnalyticsQueue<>(new TokenBucket(60L, 60L, TimeUnit.MILLISECONDS.convert(2L, TimeUnit.SECONDS)), TimeUnit.SECONDS, this.queueListener, "AnalyticsTrackerProxyImpl");
    public final String trackingId;
    /**
     * memoize runs TrackerProvider once, and every later get returns the same tracker.
     */
    public final Supplier<GaTracker> trackerLazy = Suppliers.memoize(new TrackerProvider(this));

    @Inject
    public AnalyticsTrackerProxy(Context context, String trackingId, FlagStore config) {
        this.context = context;
        this.trackingId = trackingId;
        this.config = config;
        // Creates the tracker in the background so the first hit does not pay for it.
        TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
        // TrackerProvider reads context and trackingId through this proxy, so both are assigned
        // above, before the task goes to the executor.
        TrackerInitializer initializer = new TrackerInitializer(this);
        taskScheduler.defaultExecutor.execute(initializer);
    }

    @Override
    public final void sendScreen(String description) {
        AnalyticsQueue<Map<String, String>> analyticsQueue = this.dispatchQueue;
        Hits.Builder hitBuilder = new Hits.Builder<>((short) 0);
        hitBuilder.params.put("&exd", description);
        hitBuilder.params.put("&exf", "0");
        Map map = hitBuilder.build();
        analyticsQueue.queue.offer(map);
        analyticsQueue.drain();
    }

    @Override
    public final void sendReferral(String referredScreenName, String referrerName) {
        // The referral keys are put into the built map itself, not through the builder's params.
        Map map = new Hits.Builder<>(0).build();
        map.put("cakemix_referrer", referrerName);
        map.put("cakemix_screen_name", referredScreenName);
        AnalyticsQueue<Map<String, String>> analyticsQueue = this.dispatchQueue;
        analyticsQueue.queue.offer(map);
        analyticsQueue.drain();
    }

    @Override
    public final void sendEvent(String category, String action, String label, Long value) {
        Hits.Builder hitBuilder = new Hits.Builder<>('\0');
        hitBuilder.params.put("&ec", category);
        hitBuilder.params.put("&ea", action);
        hitBuilder.params.put("&el", label);
        // A null value leaves out "&ev". Otherwise the value is sent as its text, so 42L becomes
        // "42".
        if (value != null) {
            String valueText = value.toString();
            hitBuilder.params.put("&ev", valueText);
        }
        AnalyticsQueue<Map<String, String>> analyticsQueue = this.dispatchQueue;
        Map map = hitBuilder.build();
        analyticsQueue.queue.offer(map);
        analyticsQueue.drain();
    }
}
