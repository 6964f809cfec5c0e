/*
 * Dagger factory that supplies ActivityEntryAdapterFactory instances from the six providers given
 * at construction. Each get call builds a new factory around the same provider objects, so
 * factories are not shared. The null checks run in the factory's constructor on every get.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityEntryAdapterFactoryProvider implements Factory {

    private Provider<Context> contextProvider;
    private Provider<AsyncTaskRunner> taskRunnerProvider;
    private Provider<EntryExecutor> entryFetcherProvider;
    private Provider<PhotoCache> photoCacheProvider;
    private Provider<IntentFactory> intentFactoryProvider;
    private Provider<Clock> clockProvider;

    public ActivityEntryAdapterFactoryProvider(
            Provider<Context> contextProvider,
            Provider<AsyncTaskRunner> taskRunnerProvider,
            Provider<EntryExecutor> entryFetcherProvider,
            Provider<PhotoCache> photoCacheProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.entryFetcherProvider = entryFetcherProvider;
        this.photoCacheProvider = photoCacheProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return new ActivityEntryAdapterFactory(contextProvider, taskRunnerProvider, entryFetcherProvider,
                photoCacheProvider, intentFactoryProvider, clockProvider);
    }
}
