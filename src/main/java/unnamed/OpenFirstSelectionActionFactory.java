/*
 * Builds an OpenFirstSelectionAction from its two providers on each get() and then runs the
 * members injector on the new instance. Field injection therefore happens only after the
 * constructor has finished.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OpenFirstSelectionActionFactory implements Factory<OpenFirstSelectionAction> {
  private MembersInjector<OpenFirstSelectionAction> membersInjector;
  private Provider<AnalyticsLogger> openHandlerProvider;
  private Provider<TeamDriveFeatures> featureFlagsProvider;

  public OpenFirstSelectionActionFactory(
      MembersInjector<OpenFirstSelectionAction> membersInjector,
      Provider<AnalyticsLogger> openHandlerProvider,
      Provider<TeamDriveFeatures> featureFlagsProvider) {
    this.membersInjector = membersInjector;
    this.openHandlerProvider = openHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public OpenFirstSelectionAction get() {
    OpenFirstSelectionAction instance =
        new OpenFirstSelectionAction(this.openHandlerProvider.get(), this.featureFlagsProvider.get());
    // Runs after construction, so whatever the injector sets is not yet available inside the
    // constructor; the instance is returned only once injection completes.
    membersInjector.injectMembers(instance);
    return instance;
  }

}
