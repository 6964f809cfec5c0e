/*
 * When run on a background executor, forces creation of the proxy's memoized tracker.
 */
package unnamed;

final class TrackerInitializer implements Runnable {
    private AnalyticsTrackerProxy proxy;

    TrackerInitializer(AnalyticsTrackerProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void run() {
        this.proxy.trackerLazy.get();
    }
}
