/*
 * Builds a new BackupTaskRunner around the provided backend on every get(); this factory does no
 * caching itself.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for {@link BackupTaskRunner}.
 */
public final class BackupTaskRunnerFactory implements Factory {
  private Provider<BackupService> backendProvider;

  public BackupTaskRunnerFactory(Provider<BackupService> backendProvider) {
    this.backendProvider = backendProvider;
  }

  @Override
  public final Object get() {
    return new BackupTaskRunner(backendProvider.get());
  }
}
