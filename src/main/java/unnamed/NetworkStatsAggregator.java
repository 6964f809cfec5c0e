/*
 * Holds the network statistics state that EventDispatchLoop fills from queued events and drains at
 * each flush. RequestStats keeps one request's three timestamps, with -1 meaning not yet seen. The
 * two booleans record at construction whether the received and transmitted byte counters are
 * available, and they gate later reads of those counters.
 */
package unnamed;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkStatsAggregator {
    public final boolean hasElapsedClock;
    public final boolean hasThreadClock;
    public long lastBytesTransmitted = 0;
    public String networkTag;
    public final UiAnalyticsTracker uiTracker;
    public final EventDispatchQueue queue;
    public final Map<Long, RequestStats> requestStats = new HashMap<>();
    public final Map<String, Long> payloadSizes = new HashMap<>();
    /**
     * Set to true by the factory before the dispatch thread starts; the loop runs while it stays
     * true.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public long requestCount = 0;
    /**
     * Counts completions and can go negative, because each flush lowers it by requestCount.
     */
    public long pendingCount = 0;
    public long parallelNetTime = 0;
    /**
     * Start of the current stretch in which at least one request is in flight.
     */
    public long lastParallelTime = 0;
    public long lastBytesReceived = 0;
    public Thread dispatchThread;

    static final class RequestStats {
        public long startTime = -1;
        public long connectedTime = -1;
        public long completeTime = -1;

        /**
         * True only once start, connect and complete have all been recorded, in any order.
         */
        public final boolean isComplete() {
            return (this.startTime == -1 || this.connectedTime == -1 || this.completeTime == -1) ? false : true;
        }
    }

    NetworkStatsAggregator(UiAnalyticsTracker uiTracker, EventDispatchQueue queue, TrafficCounter trafficCounter) {
        if (uiTracker == null) {
            throw new NullPointerException();
        }
        this.uiTracker = uiTracker;
        this.queue = queue;
        if (trafficCounter == null) {
            throw new NullPointerException();
        }
        // A counter reading of -1 means the counter is unavailable.
        this.hasElapsedClock = TrafficCounter.getBytesReceived() != -1;
        this.hasThreadClock = TrafficCounter.getBytesTransmitted() != -1;
    }

    /**
     * Creates the record on first use, so an event for an unseen id starts a fresh record instead
     * of failing.
     */
    final RequestStats getRequestStats(long id) {
        if (!this.requestStats.containsKey(Long.valueOf(id))) {
            this.requestStats.put(Long.valueOf(id), new RequestStats());
        }
        return this.requestStats.get(Long.valueOf(id));
    }

    /**
     * Entries with a null or non-positive total are dropped without being sent; the map is cleared
     * either way.
     */
    final void flushPayloadSizes() {
        for (Map.Entry<String, Long> entry : this.payloadSizes.entrySet()) {
            Long value = entry.getValue();
            if (value != null && value.longValue() > 0) {
                this.uiTracker.sendTimeSpanEvent("network", "batchedPayloadSize", entry.getKey(), value);
            }
        }
        this.payloadSizes.clear();
    }
}
