package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new SyncerDependencies from the stored providers on every get().
 */
public final class SyncerDependenciesFactory implements Factory {
    private Provider2<AuthTokenStore> tokenManagerProvider;
    private Provider2<FlagStore> settingsProvider;
    private Provider2<Boolean> suggestionsEnabledProvider;

    public SyncerDependenciesFactory(Provider2<AuthTokenStore> tokenManagerProvider, Provider2<FlagStore> settingsProvider, Provider2<Boolean> suggestionsEnabledProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.settingsProvider = settingsProvider;
        this.suggestionsEnabledProvider = suggestionsEnabledProvider;
    }

    @Override
    public final Object get() {
        // Null providers are rejected here by the SyncerDependencies constructor.
        return new SyncerDependencies(this.tokenManagerProvider, this.settingsProvider, this.suggestionsEnabledProvider);
    }
}
