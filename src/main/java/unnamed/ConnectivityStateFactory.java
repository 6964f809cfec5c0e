/*
 * Dagger factory that builds a new ConnectivityState on each get(). It pulls a Connectivity and a
 * NetworkPolicy from its two providers at call time, not when the factory is constructed.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class ConnectivityStateFactory implements Factory {
    private Provider<Connectivity> connectivityProvider;
    private Provider<NetworkPolicy> stateProvider;

    public ConnectivityStateFactory(Provider<Connectivity> provider, Provider<NetworkPolicy> provider2) {
        this.connectivityProvider = provider;
        this.stateProvider = provider2;
    }

    @Override
    public final Object get() {
        return new ConnectivityState(this.connectivityProvider.get(), this.stateProvider.get());
    }
}
