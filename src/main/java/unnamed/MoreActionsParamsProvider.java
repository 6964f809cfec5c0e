package unnamed;

import dagger.internal.Factory;

/**
 * Creates a new MoreActionsParams on each get() from its two providers.
 */
public final class MoreActionsParamsProvider implements Factory<MoreActionsParams> {
  private Provider2<UnifiedActionsHandler> entryStoreProvider;
  private Provider2<AsyncTaskRunner> settingsProvider;

  public MoreActionsParamsProvider(Provider2<UnifiedActionsHandler> entryStoreProvider, Provider2<AsyncTaskRunner> settingsProvider) {
    this.entryStoreProvider = entryStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final MoreActionsParams get() {
    // Argument order must match the constructor: handler first, then runner.
    return new MoreActionsParams(this.entryStoreProvider.get(), this.settingsProvider.get());
  }
}
