package unnamed;

import dagger.internal.Factory;

public final class EntryActionHandler_Factory
    implements Factory<EntryActionHandler> {
  private Provider2<TeamDriveFeatures2> accountSourceProvider;
  private Provider2<FeatureChecker> entrySpecProvider;
  private Provider2<TrashSheetFactory> delegateProvider;

  public EntryActionHandler_Factory(Provider2<TeamDriveFeatures2> accountSourceProvider,
      Provider2<FeatureChecker> entrySpecProvider,
      Provider2<TrashSheetFactory> delegateProvider) {
    this.accountSourceProvider = accountSourceProvider;
    this.entrySpecProvider = entrySpecProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Each call builds a new handler from the current provider values.
   */
  @Override
  public EntryActionHandler get() {
    return new EntryActionHandler(
        this.accountSourceProvider.get(),
        this.entrySpecProvider.get(),
        this.delegateProvider.get());
  }
}
