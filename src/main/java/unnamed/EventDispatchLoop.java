/*
 * Runs on the aggregator's dispatch thread, taking queue items one at a time and folding them into
 * the NetworkStatsAggregator's counters and maps. Items of the first type carry one request's
 * network event, which sets its start, connect or complete time, moves the started and completed
 * counts and adds to per-content-type byte totals. Items of the second type flush everything
 * gathered so far to the UI tracker as batched events and reset the counters. The loop runs while
 * the aggregator's started flag stays true.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;
import com.google.android.apps.docs.analytics.network.NetworkEvent;

import java.util.Iterator;

final class EventDispatchLoop implements Runnable {
    private NetworkStatsAggregator stats;

    EventDispatchLoop(NetworkStatsAggregator dispatcher) {
        this.stats = dispatcher;
    }

    @Override
    public final void run() {
        // The flag is checked before each take, and take waits for an item, so clearing the flag
        // takes effect only once the current take returns or fails.
        while (this.stats.started.get()) {
            try {
                EventDispatchQueue.QueueItem queueItem = this.stats.queue.queue.take();
                long eventTime = queueItem.timestamp;
                // Dispatch is on the item type's ordinal, so reordering that enum's constants
                // would change which branch handles which item.
                switch (queueItem.type.ordinal()) {
                    case 0: {
                        // A network event for a single request.
                        NetworkStatsAggregator networkStatsAggregator2 = this.stats;
                        NetworkEvent event = queueItem.networkEvent;
                        long reqId = event.requestId;
                        switch (event.type.ordinal()) {
                            case 0:
                                // Request started.
                                networkStatsAggregator2.getRequestStats(reqId).startTime = eventTime;
                                // requestCount counts started requests and pendingCount completed
                                // ones, and equal counts mean nothing is in flight, so this start
                                // opens a new stretch of network activity. Example: with counts 2
                                // and 2, a start at t=100 sets lastParallelTime to 100 and
                                // requestCount to 3.
                                if (networkStatsAggregator2.requestCount == networkStatsAggregator2.pendingCount) {
                                    networkStatsAggregator2.lastParallelTime = eventTime;
                                }
                                networkStatsAggregator2.requestCount++;
                                break;
                            case 1:
                                // Request connected.
                                networkStatsAggregator2.getRequestStats(reqId).connectedTime = eventTime;
                                break;
                            case 2: {
                                // Request completed.
                                String contentType = event.contentType;
                                long payloadBytes = event.byteCount;
                                networkStatsAggregator2.getRequestStats(reqId).completeTime = eventTime;
                                networkStatsAggregator2.pendingCount++;
                                // If every started request has now finished, the stretch that
                                // opened at lastParallelTime closes and its length is added, so
                                // overlapping requests count once. Example: starts at 100 and 120
                                // and completions at 150 and 180 add only 180 - 100 = 80.
                                if (networkStatsAggregator2.requestCount == networkStatsAggregator2.pendingCount) {
                                    networkStatsAggregator2.parallelNetTime += eventTime - networkStatsAggregator2.lastParallelTime;
                                }
                                // Byte totals are kept per content type, and a type seen for the
                                // first time starts from zero; a null type is a valid HashMap key
                                // and gets its own bucket.
                                long longValue = networkStatsAggregator2.payloadSizes.containsKey(contentType) ? networkStatsAggregator2.payloadSizes.get(contentType).longValue() : 0L;
                                networkStatsAggregator2.payloadSizes.put(contentType, Long.valueOf(longValue + payloadBytes));
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 1: {
                        // Report the batched statistics.
                        NetworkStatsAggregator networkStatsAggregator3 = this.stats;
                        // Reports how many requests started since the last flush, then lowers
                        // pendingCount by the same amount, so the gap between the counts (requests
                        // still in flight) survives the reset. Example: 5 started and 3 done
                        // become counts 0 and -2.
                        if (networkStatsAggregator3.requestCount > 0) {
                            networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedRequestCount", networkStatsAggregator3.networkTag, Long.valueOf(networkStatsAggregator3.requestCount));
                            networkStatsAggregator3.pendingCount -= networkStatsAggregator3.requestCount;
                            networkStatsAggregator3.requestCount = 0L;
                        }
                        // Unequal counts mean requests are still in flight, so the open stretch is
                        // cut at the flush time and its part so far is added. The stretch restarts
                        // here, so the final completion adds only the remainder.
                        if (networkStatsAggregator3.requestCount != networkStatsAggregator3.pendingCount) {
                            networkStatsAggregator3.parallelNetTime += eventTime - networkStatsAggregator3.lastParallelTime;
                            networkStatsAggregator3.lastParallelTime = eventTime;
                        }
                        if (networkStatsAggregator3.parallelNetTime > 0) {
                            networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedParallelNetTime", networkStatsAggregator3.networkTag, Long.valueOf(networkStatsAggregator3.parallelNetTime));
                            networkStatsAggregator3.parallelNetTime = 0L;
                        }
                        // Only requests with all three timestamps are summed and removed; partial
                        // ones stay in the map for a later flush. Connect time runs from start to
                        // connected and stream time from connected to complete, each summed across
                        // requests.
                        Iterator<NetworkStatsAggregator.RequestStats> it = networkStatsAggregator3.requestStats.values().iterator();
                        long totalConnectTime = 0;
                        long totalStreamTime = 0;
                        while (it.hasNext()) {
                            NetworkStatsAggregator.RequestStats next = it.next();
                            if (next.isComplete()) {
                                it.remove();
                                if (!next.isComplete()) {
                                    throw new IllegalStateException();
                                }
                                totalConnectTime += next.connectedTime - next.startTime;
                                if (!next.isComplete()) {
                                    throw new IllegalStateException();
                                }
                                totalStreamTime += next.completeTime - next.connectedTime;
                            }
                        }
                        if (totalConnectTime > 0) {
                            networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedSeqConnTime", networkStatsAggregator3.networkTag, Long.valueOf(totalConnectTime));
                        }
                        if (totalStreamTime > 0) {
                            networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedSeqStreamTime", networkStatsAggregator3.networkTag, Long.valueOf(totalStreamTime));
                        }
                        // Sends one batchedPayloadSize event per content type and empties the map.
                        networkStatsAggregator3.flushPayloadSizes();
                        // The baseline advances only when the delta is positive, so a counter that
                        // stays put or goes down leaves the old baseline in place.
                        if (networkStatsAggregator3.hasElapsedClock) {
                            long bytesReceived = TrafficCounter.getBytesReceived();
                            long receivedDelta = bytesReceived - networkStatsAggregator3.lastBytesReceived;
                            if (receivedDelta > 0) {
                                networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedBytesReceived", networkStatsAggregator3.networkTag, Long.valueOf(receivedDelta));
                                networkStatsAggregator3.lastBytesReceived = bytesReceived;
                            }
                        }
                        // Same rule as the received counter, applied to bytes transmitted.
                        if (networkStatsAggregator3.hasThreadClock) {
                            long bytesTransmitted = TrafficCounter.getBytesTransmitted();
                            long transmittedDelta = bytesTransmitted - networkStatsAggregator3.lastBytesTransmitted;
                            if (transmittedDelta > 0) {
                                networkStatsAggregator3.uiTracker.sendTimeSpanEvent("network", "batchedBytesTransmitted", networkStatsAggregator3.networkTag, Long.valueOf(transmittedDelta));
                                networkStatsAggregator3.lastBytesTransmitted = bytesTransmitted;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                // A failure while handling one item is logged, and the loop moves on to the next
                // item, so one bad item does not stop dispatch; level 6 is Android's Log.ERROR.
                if (6 >= LogConfig.level) {
                    Log.e("EventDispatcher", "Exception in network event dispatch thread.", e);
                }
            }
        }
    }
}
