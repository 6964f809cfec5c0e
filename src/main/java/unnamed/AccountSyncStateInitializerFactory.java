/*
 * Dagger factory that builds a new AccountSyncStateInitializer on each get(). Each of the four
 * dependencies is pulled from its provider at that moment. The initializer's constructor is
 * package-private, so code outside the package cannot call it directly.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AccountSyncStateInitializerFactory implements Factory {

  private Provider<Context> contextProvider;
  private Provider<SyncAccountTracker> accountManagerProvider;
  /**
   * Supplies the NetworkMonitor, which becomes the initializer's third argument and is stored as
   * feedsStatus.
   */
  private Provider<NetworkMonitor> fileHelperProvider;
  private Provider<AccountPreferencesFactory> syncStateStoreProvider;

  public AccountSyncStateInitializerFactory(
      Provider<Context> contextProvider,
      Provider<SyncAccountTracker> accountManagerProvider,
      Provider<NetworkMonitor> fileHelperProvider,
      Provider<AccountPreferencesFactory> syncStateStoreProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.syncStateStoreProvider = syncStateStoreProvider;
  }

  @Override
  public final Object get() {
    // The providers are queried in constructor-argument order, and each call builds a separate
    // initializer.
    return new AccountSyncStateInitializer(
        contextProvider.get(),
        accountManagerProvider.get(),
        fileHelperProvider.get(),
        syncStateStoreProvider.get());
  }
}
