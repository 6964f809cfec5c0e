package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory for {@code AccountsObserverController}.
 */
public final class AccountsObserverControllerFactory
    implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<AccountCache> networkNotifierProvider;
  private Provider2<AccountsObserverHolder> accountsObserverHolderProvider;
  private Provider2<FlagStore> accountSettingsProvider;
  private Provider2<Clock> clockProvider;

  public AccountsObserverControllerFactory(Provider2<Context> contextProvider,
      Provider2<AccountCache> networkNotifierProvider,
      Provider2<AccountsObserverHolder> accountsObserverHolderProvider,
      Provider2<FlagStore> accountSettingsProvider,
      Provider2<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.networkNotifierProvider = networkNotifierProvider;
    this.accountsObserverHolderProvider = accountsObserverHolderProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The Lazy arguments are wrapped with DoubleCheck.b, so each is resolved at most once per
   * controller and deferred until first use. The context and clock are fetched eagerly at
   * construction time instead.
   */
  @Override
  public Object get() {
    return new AccountsObserverController(
        contextProvider.get(),
        DoubleCheck.b(networkNotifierProvider),
        DoubleCheck.b(accountsObserverHolderProvider),
        DoubleCheck.b(accountSettingsProvider),
        clockProvider.get());
  }
}
