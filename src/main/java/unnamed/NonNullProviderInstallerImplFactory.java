/*
 * Passes through the ProviderInstallerImpl from the wrapped provider and throws
 * NullPointerException if the provider yields null, so users of this factory never receive null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullProviderInstallerImplFactory implements Factory {
    private Provider<ProviderInstallerImpl> provider;

    public NonNullProviderInstallerImplFactory(Provider<ProviderInstallerImpl> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ProviderInstallerImpl installer = this.provider.get();
        if (installer == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return installer;
    }
}
