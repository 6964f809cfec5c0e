/*
 * Dagger factory whose shared INSTANCE returns a new AccountSwitcherController on every get call,
 * so callers share no controller.
 */
package unnamed;

import dagger.internal.Factory;

public final class AccountSwitcherControllerFactory
        implements Factory<AccountSwitcherContract.AccountSwitcherView> {

    public static final AccountSwitcherControllerFactory INSTANCE =
            new AccountSwitcherControllerFactory();

    @Override
    public AccountSwitcherContract.AccountSwitcherView get() {
        return new AccountSwitcherController();
    }
}
