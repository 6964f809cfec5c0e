/*
 * Creates a new FakeBackupService on every get call, passing it the FlagStore the provider returns
 * at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class FakeBackupServiceFactory implements Factory<FakeBackupService> {
  private Provider<FlagStore> flagsProvider;

  public FakeBackupServiceFactory(Provider<FlagStore> flagsProvider) {
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final FakeBackupService get() {
    return new FakeBackupService(flagsProvider.get());
  }
}
