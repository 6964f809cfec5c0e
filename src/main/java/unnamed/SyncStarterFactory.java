/*
 * Dagger factory that creates a new StartupListener on each get(), wrapping the FlagsLogger
 * fetched from the provider at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncStarterFactory implements Factory {
    private Provider<FlagsLogger> ownerProvider;

    public SyncStarterFactory(Provider<FlagsLogger> provider) {
        this.ownerProvider = provider;
    }

    @Override
    public final Object get() {
        return new FlagsLogger.StartupListener(this.ownerProvider.get());
    }
}
