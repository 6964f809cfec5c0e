package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

public final class MeteredNetworkCheckerFactory implements Factory {
    private Provider2<ConnectivityManager> connectivityManagerProvider;
    private Provider2<Context> contextProvider;
    private Provider2<FlagStore> settingsProvider;
    public MeteredNetworkCheckerFactory(Provider2<Context> context, Provider2<FlagStore> settings, Provider2<ConnectivityManager> connectivityManager) {
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.connectivityManagerProvider = connectivityManager;
    }

    /**
     * Builds a new, uncached MeteredNetworkChecker on each call, so its reflection cache is per
     * instance.
     */
    public final Object get() {
        return new MeteredNetworkChecker((Context) this.contextProvider.get(), (FlagStore) this.settingsProvider.get(), (ConnectivityManager) this.connectivityManagerProvider.get());
    }
}
