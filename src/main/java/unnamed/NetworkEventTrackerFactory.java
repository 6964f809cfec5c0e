/*
 * Dagger factory that builds the whole network tracking pipeline on each get. It creates a fresh
 * queue, registers a NetworkEventLogger's listener on it, and builds a NetworkStatsAggregator on
 * the same queue. The aggregator's dispatch thread is started before the tracker is returned. Each
 * call therefore creates its own queue and its own background thread. The tracker gets the same
 * queue the aggregator reads, so events enqueued through it reach the dispatch loop.
 */
package unnamed;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;
import com.google.android.libraries.docs.time.Clocks;

import dagger.internal.Factory;

public final class NetworkEventTrackerFactory implements Factory<NetworkEventTracker> {
    private Provider<UiAnalyticsTracker> uiTrackerProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<ResponseLoggingHelper> responseLoggingHelperProvider;
    private Provider<TrafficCounter> trafficCounterProvider;

    public NetworkEventTrackerFactory(Provider<UiAnalyticsTracker> uiTrackerProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<FlagStore> flagStoreProvider, Provider<ResponseLoggingHelper> responseLoggingHelperProvider, Provider<TrafficCounter> trafficCounterProvider) {
        this.uiTrackerProvider = uiTrackerProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.responseLoggingHelperProvider = responseLoggingHelperProvider;
        this.trafficCounterProvider = trafficCounterProvider;
    }

    @Override
    public final NetworkEventTracker get() {
        UiAnalyticsTracker uiAnalyticsTracker = this.uiTrackerProvider.get();
        FeatureChecker featureChecker = this.featureCheckerProvider.get();
        FlagStore flagStore = this.flagStoreProvider.get();
        ResponseLoggingHelper responseLoggingHelper = this.responseLoggingHelperProvider.get();
        TrafficCounter trafficCounter = this.trafficCounterProvider.get();
        EventDispatchQueue eventDispatchQueue = new EventDispatchQueue();
        NetworkEventLogger eventDispatchLogger = new NetworkEventLogger(eventDispatchQueue, flagStore, Clocks.WALL);
        // The listener is read back from the logger and must be non-null before it is attached to
        // the queue.
        EventDispatchQueue eventDispatchQueue2 = eventDispatchLogger.queue;
        EventDispatchQueue.Dispatcher dispatcher = eventDispatchLogger.queueListener;
        if (dispatcher == null) {
            throw new NullPointerException();
        }
        eventDispatchQueue2.listener = dispatcher;
        NetworkStatsAggregator networkStatsAggregator = new NetworkStatsAggregator(uiAnalyticsTracker, eventDispatchQueue, trafficCounter);
        if (networkStatsAggregator.started.compareAndSet(false, true)) {
            // Byte-counter baselines are read before the thread starts, so the first flush reports
            // only traffic after this point.
            if (networkStatsAggregator.hasElapsedClock) {
                networkStatsAggregator.lastBytesReceived = TrafficCounter.getBytesReceived();
            }
            if (networkStatsAggregator.hasThreadClock) {
                networkStatsAggregator.lastBytesTransmitted = TrafficCounter.getBytesTransmitted();
            }
            networkStatsAggregator.dispatchThread = new Thread(new EventDispatchLoop(networkStatsAggregator));
            networkStatsAggregator.dispatchThread.start();
            // The tracker is returned only after the dispatch thread is running, and it timestamps
            // events with the wall clock.
            return new NetworkEventTracker(eventDispatchQueue, featureChecker, responseLoggingHelper, Clocks.WALL, networkStatsAggregator, uiAnalyticsTracker);
        }
        throw new IllegalStateException("Attempted to start dispatcher twice.");
    }
}
