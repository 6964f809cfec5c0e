package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new FileLoaderImpl on every get(), pulling each dependency from its provider at that
 * moment.
 */
public final class FileLoaderImplFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<AuthenticatedHttpIssuer> httpIssuerProvider;
    private Provider2<NetworkPolicy> networkPolicyProvider;

    public FileLoaderImplFactory(Provider2<Context> provider1, Provider2<AuthenticatedHttpIssuer> provider2, Provider2<NetworkPolicy> provider3) {
        this.contextProvider = provider1;
        this.httpIssuerProvider = provider2;
        this.networkPolicyProvider = provider3;
    }

    @Override
    public final Object get() {
        return new FileLoaderImpl(this.contextProvider.get(), this.httpIssuerProvider.get(), this.networkPolicyProvider.get());
    }
}
