/*
 * Chooses which BackupService implementation to return each time get() is called. It reads the
 * account and flag store, then wraps the three backend providers in DoubleCheck lazies so that
 * only the chosen backend is ever obtained from its provider. The fake backend wins when its flag
 * is on; otherwise the per-account useRetryingManager flag picks the retrying backend, and the
 * plain gRPC backend is the fallback. A null backend is rejected with a NullPointerException.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Provides a binding for backup service backends.
 */
public final class BackupBackendFactory implements Factory {
  private Provider<AccountId> accountProvider;
  private Provider<FlagStore> flagProvider;
  private Provider<RetryingGrpcBackupService> primaryBackendProvider;
  private Provider<GrpcBackupService> fallbackBackendProvider;
  private Provider<FakeBackupService> testBackendProvider;

  public BackupBackendFactory(Provider<AccountId> accountProvider, Provider<FlagStore> flagProvider,
      Provider<RetryingGrpcBackupService> primaryBackendProvider, Provider<GrpcBackupService> fallbackBackendProvider,
      Provider<FakeBackupService> testBackendProvider) {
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
    // The lazies are built fresh on every get(), so their caching lasts only for this call; what
    // they buy is that unchosen backends are never constructed.
    Lazy lazyPrimary = DoubleCheck.lazy(primaryBackendProvider);
    Lazy lazyFallback = DoubleCheck.lazy(fallbackBackendProvider);
    Lazy lazyTest = DoubleCheck.lazy(testBackendProvider);
    BackupService backend;
    // The fake flag is checked before the per-account flag, so fake enabled with
    // useRetryingManager true still returns the fake backend.
    if (FakeBackupService.FAKE_ENABLED.read(flagStore).booleanValue()) {
      backend = (BackupService) lazyTest.get();
    } else if (flagStore.getFlagValue(BackupFlags.useRetryingManager, accountId).booleanValue()) {
      backend = (BackupService) lazyPrimary.get();
    } else {
      backend = (BackupService) lazyFallback.get();
    }
    // Enforces the non-null contract of the binding; a provider that returns null fails here
    // instead of later in a caller.
    if (backend == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return backend;
  }
}
