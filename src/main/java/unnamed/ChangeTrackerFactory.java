/*
 * Builds a new ItemSelector for the host activity on each get. The optional account id is wrapped
 * in an AccountIdProvider, so the id is read from the Optional only when that provider is asked,
 * not when the selector is built.
 */
package unnamed;

import dagger.internal.Factory;

public final class ChangeTrackerFactory implements Factory {
    private Provider<Optional<AccountId>> accountIdOptionalProvider;
    private Provider<HostActivity> activityProvider;

    public ChangeTrackerFactory(FactoryModule module,
        Provider<Optional<AccountId>> accountIdOptionalProvider,
        Provider<HostActivity> activityProvider) {
        this.accountIdOptionalProvider = accountIdOptionalProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        Optional accountIdOptional = this.accountIdOptionalProvider.get();
        HostActivity hostActivity = this.activityProvider.get();
        return new ItemSelector(hostActivity, new AccountIdProvider(accountIdOptional));
    }
}
