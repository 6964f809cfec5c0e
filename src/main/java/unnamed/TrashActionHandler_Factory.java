/*
 * Supplies the injector with TrashActionHandler instances. It reads one value from each of its
 * three providers and passes them to the handler's constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class TrashActionHandler_Factory
    implements Factory<TrashActionHandler> {
  private Provider<TeamDriveFeatures> accountSourceProvider;
  private Provider<FeatureChecker> entrySpecProvider;
  private Provider<TrashSheetFactory> delegateProvider;

  public TrashActionHandler_Factory(Provider<TeamDriveFeatures> accountSourceProvider,
      Provider<FeatureChecker> entrySpecProvider,
      Provider<TrashSheetFactory> delegateProvider) {
    this.accountSourceProvider = accountSourceProvider;
    this.entrySpecProvider = entrySpecProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Each call builds a new handler from the current provider values.
   */
  @Override
  public TrashActionHandler get() {
    // Each provider's get runs once per handler, in field order, and the values fill the
    // constructor's parameters in the same order.
    return new TrashActionHandler(
        this.accountSourceProvider.get(),
        this.entrySpecProvider.get(),
        this.delegateProvider.get());
  }
}
