package unnamed;

import dagger.internal.Factory;

// Performs a simple null check when getting the result from the provider
public final class NonNullProvider implements Factory {
    private Provider<MeteredNetworkChecker> provider;

    public NonNullProvider(Provider<MeteredNetworkChecker> provider2) {
        this.provider = provider2;
    }

    /**
     * Fails fast with NullPointerException rather than handing null to injected consumers of
     * MeteredNetworkChecker.
     */
    public final Object get() {
        Object obj = this.provider.get();
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (MeteredNetworkChecker) obj;
    }
}
