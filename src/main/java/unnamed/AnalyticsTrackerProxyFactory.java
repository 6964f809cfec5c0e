package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new AnalyticsTrackerProxy on each get, which also schedules tracker creation in the
 * background.
 */
public final class AnalyticsTrackerProxyFactory implements Factory {
    private Provider2<Context> context;
    private Provider2<String> trackingId;
    private Provider2<FlagStore> config;

    public AnalyticsTrackerProxyFactory(Provider2<Context> context, Provider2<String> trackingId, Provider2<FlagStore> config) {
        this.context = context;
        this.trackingId = trackingId;
        this.config = config;
    }

    @Override
    public final Object get() {
        return new AnalyticsTrackerProxy(this.context.get(), this.trackingId.get(), this.config.get());
    }
}
