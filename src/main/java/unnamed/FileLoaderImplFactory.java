/*
 * Each get call builds a new FileLoaderImpl, taking the context, authenticated HTTP issuer and
 * network policy from their providers at call time.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class FileLoaderImplFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<AuthenticatedHttpIssuer> httpIssuerProvider;
    private Provider<NetworkPolicy> networkPolicyProvider;

    public FileLoaderImplFactory(Provider<Context> provider1, Provider<AuthenticatedHttpIssuer> provider2, Provider<NetworkPolicy> provider3) {
        this.contextProvider = provider1;
        this.httpIssuerProvider = provider2;
        this.networkPolicyProvider = provider3;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; each call constructs a separate loader.
        return new FileLoaderImpl(this.contextProvider.get(), this.httpIssuerProvider.get(), this.networkPolicyProvider.get());
    }
}
