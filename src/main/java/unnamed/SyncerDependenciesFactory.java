/*
 * Dagger factory that builds a new SyncerDependencies on each get() from the three providers it
 * was given.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncerDependenciesFactory implements Factory {
    private Provider<AuthTokenStore> tokenManagerProvider;
    private Provider<FlagStore> settingsProvider;
    private Provider<Boolean> suggestionsEnabledProvider;

    /**
     * Providers are stored without null checks; the SyncerDependencies constructor rejects null
     * ones when get() runs.
     */
    public SyncerDependenciesFactory(Provider<AuthTokenStore> tokenManagerProvider, Provider<FlagStore> settingsProvider, Provider<Boolean> suggestionsEnabledProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.settingsProvider = settingsProvider;
        this.suggestionsEnabledProvider = suggestionsEnabledProvider;
    }

    @Override
    public final Object get() {
        return new SyncerDependencies(this.tokenManagerProvider, this.settingsProvider, this.suggestionsEnabledProvider);
    }
}
