/*
 * Dependency-injection factory that builds a new MeteredNetworkChecker on each get, pulling each
 * of its three dependencies from its own provider at that moment.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

public final class MeteredNetworkCheckerFactory implements Factory {
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<FlagStore> settingsProvider;
    public MeteredNetworkCheckerFactory(Provider<Context> context, Provider<FlagStore> settings, Provider<ConnectivityManager> connectivityManager) {
        this.contextProvider = context;
        this.settingsProvider = settings;
        this.connectivityManagerProvider = connectivityManager;
    }

    /**
     * Nothing is cached here, so two get calls yield two checkers, each with its own reflection
     * cache.
     */
    public final Object get() {
        return new MeteredNetworkChecker(this.contextProvider.get(), this.settingsProvider.get(), this.connectivityManagerProvider.get());
    }
}
