/*
 * Dagger factory that reads the number of preselections for the current account from the flag
 * store each time get() is called.
 */
package unnamed;

import dagger.internal.Factory;

public final class NumPreselectionsFactory implements Factory {
    private Provider<FlagStore> flagsProvider;
    private Provider<AccountId> accountProvider;

    public NumPreselectionsFactory(Provider<FlagStore> flagsProvider, Provider<AccountId> accountProvider) {
        this.flagsProvider = flagsProvider;
        this.accountProvider = accountProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The flag store and account providers are both queried on every call, and no value is
        // cached.
        Integer provideNumPreselections = PredictConfigModule.provideNumPreselections(flagsProvider.get(), accountProvider.get());
        // A null value fails fast, which keeps the non-nullable provides contract.
        if (provideNumPreselections == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideNumPreselections;
    }
}
