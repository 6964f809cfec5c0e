/*
 * Dagger factory that builds an AccountIntentParser from two providers, passing the tracker first
 * and the intent helper second to match the constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class AccountIntentParserFactory implements Factory {
    private Provider<IntentUtils> idProviderSource;
    private Provider<SyncAccountTracker> accountProviderSource;

    public AccountIntentParserFactory(Provider<SyncAccountTracker> accountProvider, Provider<IntentUtils> intentUtilsProvider) {
        this.accountProviderSource = accountProvider;
        this.idProviderSource = intentUtilsProvider;
    }

    @Override
    public final Object get() {
        // Each call makes a new parser.
        return new AccountIntentParser(accountProviderSource.get(), idProviderSource.get());
    }
}
