package unnamed;

import dagger.internal.Factory;

/**
 * Creates an ItemSelector that reads the account id lazily through a provider.
 */
public final class ChangeTrackerFactory implements Factory {
    private Provider2<kut<AccountId>> accountIdOptionalProvider;
    private Provider2<HostActivity> activityProvider;

    public ChangeTrackerFactory(FactoryModule module,
        Provider2<kut<AccountId>> accountIdOptionalProvider,
        Provider2<HostActivity> activityProvider) {
        this.accountIdOptionalProvider = accountIdOptionalProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        kut accountIdOptional = this.accountIdOptionalProvider.get();
        HostActivity hostActivity = this.activityProvider.get();
        return (ItemSelector) new ItemSelector(hostActivity, new AccountIdProvider(accountIdOptional));
    }
}
