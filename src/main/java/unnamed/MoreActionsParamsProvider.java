/*
 * Dagger factory that builds a new MoreActionsParams on every get, taking one value from each
 * provider. The argument order, entryStore then settings, matches the constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class MoreActionsParamsProvider implements Factory<MoreActionsParams> {
  private Provider<UnifiedActionsHandler> entryStoreProvider;
  private Provider<AsyncTaskRunner> settingsProvider;

  public MoreActionsParamsProvider(Provider<UnifiedActionsHandler> entryStoreProvider, Provider<AsyncTaskRunner> settingsProvider) {
    this.entryStoreProvider = entryStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final MoreActionsParams get() {
    return new MoreActionsParams(this.entryStoreProvider.get(), this.settingsProvider.get());
  }
}
