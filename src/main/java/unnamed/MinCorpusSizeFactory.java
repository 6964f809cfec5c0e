/*
 * Dagger factory that reads the minimum corpus size for the current account from the flag store
 * each time get() is called.
 */
package unnamed;

import dagger.internal.Factory;

public final class MinCorpusSizeFactory implements Factory {
    private Provider<FlagStore> flagsProvider;
    private Provider<AccountId> accountProvider;

    public MinCorpusSizeFactory(Provider<FlagStore> flagsProvider, Provider<AccountId> accountProvider) {
        this.flagsProvider = flagsProvider;
        this.accountProvider = accountProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The flag store and account are resolved fresh on every call.
        Integer provideMinCorpusSize = PredictConfigModule.provideMinCorpusSize(flagsProvider.get(), accountProvider.get());
        // A null value is turned into a NullPointerException, because the provides method is not
        // marked nullable.
        if (provideMinCorpusSize == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideMinCorpusSize;
    }
}
