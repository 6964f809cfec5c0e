package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory for {@code AccountsObserverController}.
 */
public final class AccountsObserverControllerFactory
    implements Factory {

  private Provider<Context> contextProvider;
  private Provider<AccountCache> networkNotifierProvider;
  private Provider<AccountsObserverHolder> accountsObserverHolderProvider;
  private Provider<FlagStore> accountSettingsProvider;
  private Provider<Clock> clockProvider;

  public AccountsObserverControllerFactory(Provider<Context> contextProvider,
      Provider<AccountCache> networkNotifierProvider,
      Provider<AccountsObserverHolder> accountsObserverHolderProvider,
      Provider<FlagStore> accountSettingsProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.networkNotifierProvider = networkNotifierProvider;
    this.accountsObserverHolderProvider = accountsObserverHolderProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * The Lazy arguments are wrapped with DoubleCheck.lazy, so each is resolved at most once per
   * controller and deferred until first use. The context and clock are fetched eagerly at
   * construction time instead.
   */
  @Override
  public Object get() {
    return new AccountsObserverController(
        contextProvider.get(),
        DoubleCheck.lazy(networkNotifierProvider),
        DoubleCheck.lazy(accountsObserverHolderProvider),
        DoubleCheck.lazy(accountSettingsProvider),
        clockProvider.get());
  }
}
