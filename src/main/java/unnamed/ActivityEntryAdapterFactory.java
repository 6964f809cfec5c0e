/*
 * Holds the six injected providers that an activity entry adapter is built from, and rejects any
 * null provider as soon as the factory is constructed.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class ActivityEntryAdapterFactory {

    public final Provider<Context> contextProvider;
    public final Provider<AsyncTaskRunner> taskRunnerProvider;
    public final Provider<EntryExecutor> entryFetcherProvider;
    public final Provider<PhotoCache> photoCacheProvider;
    public final Provider<IntentFactory> intentFactoryProvider;
    public final Provider<Clock> clockProvider;

    @Inject
    ActivityEntryAdapterFactory(
            Provider<Context> contextProvider,
            Provider<AsyncTaskRunner> taskRunnerProvider,
            Provider<EntryExecutor> entryFetcherProvider,
            Provider<PhotoCache> photoCacheProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<Clock> clockProvider) {
        // The index passed to checkNotNull is the argument's one-based position and appears in the
        // exception message.
        this.contextProvider = checkNotNull(contextProvider, 1);
        this.taskRunnerProvider = checkNotNull(taskRunnerProvider, 2);
        this.entryFetcherProvider = checkNotNull(entryFetcherProvider, 3);
        this.photoCacheProvider = checkNotNull(photoCacheProvider, 4);
        this.intentFactoryProvider = checkNotNull(intentFactoryProvider, 5);
        this.clockProvider = checkNotNull(clockProvider, 6);
    }

    /**
     * Returns its argument unchanged, or throws a NullPointerException that names the argument
     * index, so bad wiring fails here rather than when a provider is first used.
     */
    static <T> T checkNotNull(T t, int i) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
        }
        return t;
    }
}
