package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new AccountSyncStateInitializer on every get call from the four
 * providers.
 */
public final class AccountSyncStateInitializerFactory implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<SyncAccountTracker> accountManagerProvider;
  private Provider2<NetworkMonitor> fileHelperProvider;
  private Provider2<AccountPreferencesFactory> syncStateStoreProvider;

  public AccountSyncStateInitializerFactory(
      Provider2<Context> contextProvider,
      Provider2<SyncAccountTracker> accountManagerProvider,
      Provider2<NetworkMonitor> fileHelperProvider,
      Provider2<AccountPreferencesFactory> syncStateStoreProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.syncStateStoreProvider = syncStateStoreProvider;
  }

  @Override
  public final Object get() {
    return new AccountSyncStateInitializer(
        contextProvider.get(),
        accountManagerProvider.get(),
        fileHelperProvider.get(),
        syncStateStoreProvider.get());
  }
}
