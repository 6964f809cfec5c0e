/*
 * Dagger factory that reads the desired number of results for the current account from the flag
 * store each time get() is called.
 */
package unnamed;

import dagger.internal.Factory;

public final class DesiredNumResultsFactory implements Factory {
    private Provider<FlagStore> flagsProvider;
    private Provider<AccountId> accountProvider;

    public DesiredNumResultsFactory(Provider<FlagStore> flagsProvider, Provider<AccountId> accountProvider) {
        this.flagsProvider = flagsProvider;
        this.accountProvider = accountProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Both providers are resolved on every call, and nothing is cached here.
        Integer provideDesiredNumResults = PredictConfigModule.provideDesiredNumResults(flagsProvider.get(), accountProvider.get());
        // A null setting value is rejected, which keeps the non-nullable provides contract.
        if (provideDesiredNumResults == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideDesiredNumResults;
    }
}
