package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Provides a binding for backup service backends.
 */
public final class BackupBackendFactory implements Factory {
  private Provider2<AccountId> accountProvider;
  private Provider2<FlagStore> flagProvider;
  private Provider2<RetryingGrpcBackupService> primaryBackendProvider;
  private Provider2<GrpcBackupService> fallbackBackendProvider;
  private Provider2<FakeBackupService> testBackendProvider;

  public BackupBackendFactory(Provider2 accountProvider, Provider2 flagProvider,
      Provider2 primaryBackendProvider, Provider2 fallbackBackendProvider,
      Provider2 testBackendProvider) {
    this.accountProvider = accountProvider;
    this.flagProvider = flagProvider;
    this.primaryBackendProvider = primaryBackendProvider;
    this.fallbackBackendProvider = fallbackBackendProvider;
    this.testBackendProvider = testBackendProvider;
  }

  @Override
  public final Object get() {
    AccountId accountId = accountProvider.get();
    FlagStore flagStore = flagProvider.get();
    // Lazy wrappers mean only the backend the flags pick is ever created.
    Lazy lazyPrimary = DoubleCheck.b(primaryBackendProvider);
    Lazy lazyFallback = DoubleCheck.b(fallbackBackendProvider);
    Lazy lazyTest = DoubleCheck.b(testBackendProvider);
    BackupService backend;
    // The fake backend wins over the flags for both real backends.
    if (FakeBackupService.FAKE_ENABLED.get(flagStore).booleanValue()) {
      backend = (BackupService) lazyTest.get();
    } else if (flagStore.getValue(BackupFlags.useRetryingManager, accountId).booleanValue()) {
      backend = (BackupService) lazyPrimary.get();
    } else {
      backend = (BackupService) lazyFallback.get();
    }
    // Guards the non-null contract of the binding even when a chosen provider yields null.
    if (backend == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return backend;
  }
}
