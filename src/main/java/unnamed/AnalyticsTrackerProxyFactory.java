/*
 * Builds a new AnalyticsTrackerProxy on each get, reading the context, tracking id and flag store
 * from their providers at that moment. Each construction also schedules the proxy's background
 * tracker setup.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AnalyticsTrackerProxyFactory implements Factory {
    private Provider<Context> context;
    private Provider<String> trackingId;
    private Provider<FlagStore> config;

    public AnalyticsTrackerProxyFactory(Provider<Context> context, Provider<String> trackingId, Provider<FlagStore> config) {
        this.context = context;
        this.trackingId = trackingId;
        this.config = config;
    }

    @Override
    public final Object get() {
        return new AnalyticsTrackerProxy(this.context.get(), this.trackingId.get(), this.config.get());
    }
}
