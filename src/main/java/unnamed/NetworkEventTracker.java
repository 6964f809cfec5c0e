/*
 * Holds the dependencies for network tracking and, through the static onResponse, turns an
 * arriving HTTP response into queue items and a network record. onResponse enqueues a
 * response-started event and copies the content type, status and length into the pending UrlInfo,
 * recording it once the length is known. It then wraps the response so that reading the body
 * reports completion. When no wrapper is made, completion is enqueued at once with zero bytes.
 * TrackerParams carries the clock, queue and per-request state between these steps.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;
import com.google.android.apps.docs.analytics.network.NetworkEvent;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

public final class NetworkEventTracker {
    public final Clock clock;
    public final FeatureChecker featureChecker;
    public final EventDispatchQueue queue;
    public final NetworkStatsAggregator dispatcher;
    public final UiAnalyticsTracker tracker;

    /**
     * Null feature checker, logging helper, clock and tracker are rejected; the logging helper is
     * checked but not stored, and queue and dispatcher are kept as given.
     */
    NetworkEventTracker(EventDispatchQueue queue, FeatureChecker featureChecker, ResponseLoggingHelper loggingHelper, Clock clock, NetworkStatsAggregator dispatcher, UiAnalyticsTracker tracker) {
        this.queue = queue;
        if (featureChecker == null) {
            throw new NullPointerException();
        }
        this.featureChecker = featureChecker;
        if (loggingHelper == null) {
            throw new NullPointerException();
        }
        if (clock == null) {
            throw new NullPointerException();
        }
        this.clock = clock;
        this.dispatcher = dispatcher;
        if (tracker == null) {
            throw new NullPointerException();
        }
        this.tracker = tracker;
    }

    /**
     * Mutates params: it stores the response and, once the UrlInfo has been recorded, sets
     * params.stats to null so the completion branch below does not record it again.
     */
    public static YahResponse onResponse(YahRequest request, YahResponse response, TrackerParams params) {
        NetworkEvent event = new NetworkEvent(NetworkEvent.Type.RESPONSE_STARTED, request, null, null);
        // Kept so the stream's completion can record the status.
        params.response = response;
        EventDispatchQueue queue = params.queue;
        // Both events take their timestamp from params.clock when they are enqueued.
        long now = params.clock.read();
        queue.enqueue(new EventDispatchQueue.QueueItem(EventDispatchQueue.QueueItem.Type.NETWORK_EVENT, now, event));
        if (response != null && params.stats != null) {
            UrlInfo stats = params.stats;
            String contentType = response.getHeader("Content-Type");
            // A missing or empty header, or a negative status code, leaves the value already in
            // stats unchanged.
            if (contentType != null && !contentType.isEmpty()) {
                stats.contentType = contentType;
            }
            UrlInfo stats1 = params.stats;
            int statusCode = response.getStatusCode();
            if (statusCode >= 0) {
                stats1.statusCode = statusCode;
            }
            long size;
            // A length that cannot be read is treated as unknown (-1), which skips recording here.
            try {
                size = response.getContentLength();
            } catch (IOException e) {
                size = -1L;
            }
            if (size >= 0L) {
                int tag;
                // Requests with no tag, or whose tag holds null, are recorded with tag 0.
                if (request.requestTag != null && request.requestTag.get() != null) {
                    tag = request.requestTag.get().intValue();
                } else {
                    tag = 0;
                }
                UrlInfo info = params.stats;
                int responseSize = (int) size;
                // Duration is measured from the UrlInfo's startTime to now on the elapsed-realtime
                // clock, so startTime must come from that clock as well.
                info.duration = SystemClock.elapsedRealtime() - info.startTime;
                info.responseSize = responseSize;
                info.requestTag = tag;
                Primes recorder = Primes.instance;
                UrlInfo recorded = params.stats;
                recorder.api.recordNetwork(recorded);
                params.stats = null;
            }
        }
        YahResponse wrapped;
        // For a non-null response, the CompletionListener gets params and request and handles
        // completion once the body is read; a null response passes through as is.
        if (response != null) {
            wrapped = ResponseLoggingHelper.wrapResponse(response, new ResponseStream.CompletionListener(params, request));
        } else {
            wrapped = response;
        }
        // wrapResponse returns the same object when the body is empty or absent, or when wrapping
        // fails. In that case no stream will report completion, so it is enqueued here with zero
        // bytes.
        if (wrapped == response) {
            NetworkEvent completeEvent = new NetworkEvent(NetworkEvent.Type.RESPONSE_COMPLETE, request, 0L, null);
            EventDispatchQueue completeQueue = params.queue;
            long completeTime = params.clock.read();
            completeQueue.enqueue(new EventDispatchQueue.QueueItem(EventDispatchQueue.QueueItem.Type.NETWORK_EVENT, completeTime, completeEvent));
            // Reached only when stats were not recorded above, such as when the length was
            // unknown; the record gets a response size of zero.
            if (params.stats != null) {
                int tag;
                if (request.requestTag != null && request.requestTag.get() != null) {
                    tag = request.requestTag.get().intValue();
                } else {
                    tag = 0;
                }
                UrlInfo info = params.stats;
                info.duration = SystemClock.elapsedRealtime() - info.startTime;
                info.responseSize = 0;
                info.requestTag = tag;
                Primes recorder = Primes.instance;
                UrlInfo recorded = params.stats;
                recorder.api.recordNetwork(recorded);
            }
        }
        return wrapped;
    }

    /**
     * Per-request mutable state shared by onResponse and the body stream's completion listener;
     * stats stays null unless a caller supplies a UrlInfo to fill and record.
     */
    public static final class TrackerParams {
        public final Clock clock;
        public final EventDispatchQueue queue;
        public final FeatureChecker featureChecker;
        public final UiAnalyticsTracker tracker;
        public UrlInfo stats = null;
        /** The response once it has arrived; null before that or when the request failed. */
        public YahResponse response = null;

        public TrackerParams(FeatureChecker featureChecker, EventDispatchQueue queue, Clock clock, UiAnalyticsTracker tracker) {
            this.featureChecker = featureChecker;
            this.clock = clock;
            this.tracker = tracker;
            this.queue = queue;
        }
    }
}
