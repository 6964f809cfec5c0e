package unnamed;

import dagger.internal.Factory;

public final class AccountIntentParserFactory implements Factory {
    private Provider2<IntentUtils> idProviderSource;
    private Provider2<SyncAccountTracker> accountProviderSource;

    public AccountIntentParserFactory(Provider2<SyncAccountTracker> accountProvider, Provider2<IntentUtils> intentUtilsProvider) {
        this.accountProviderSource = accountProvider;
        this.idProviderSource = intentUtilsProvider;
    }

    @Override
    public final Object get() {
        return new AccountIntentParser(accountProviderSource.get(), idProviderSource.get());
    }
}
