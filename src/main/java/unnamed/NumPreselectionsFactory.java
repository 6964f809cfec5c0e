package unnamed;

import dagger.internal.Factory;

/**
 * Reads the preselection count for the current account on every get.
 */
public final class NumPreselectionsFactory implements Factory {
    private Provider2<FlagStore> flagsProvider;
    private Provider2<AccountId> accountProvider;

    public NumPreselectionsFactory(Provider2<FlagStore> flagsProvider, Provider2<AccountId> accountProvider) {
        this.flagsProvider = flagsProvider;
        this.accountProvider = accountProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Integer provideNumPreselections = PredictConfigModule.provideNumPreselections(flagsProvider.get(), accountProvider.get());
        // A null flag value fails fast instead of being injected.
        if (provideNumPreselections == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideNumPreselections;
    }
}
