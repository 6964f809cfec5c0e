/*
 * Dagger factory that builds a new entry listener on each get() from a context provider and a
 * scheduler provider, reading each provider once per call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AppIndexingEntryListenerFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<AppIndexingScheduler> indexerProvider;

    public AppIndexingEntryListenerFactory(Provider<Context> provider, Provider<AppIndexingScheduler> provider2) {
        this.contextProvider = provider;
        this.indexerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new AppIndexingEntryListener(this.contextProvider.get(), this.indexerProvider.get());
    }
}
