/*
 * Dagger factory that creates an OpenTeamDriveAction with a logger and feature flags from its
 * providers, then injects its members before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OpenTeamDriveActionFactory implements Factory {

  private MembersInjector<OpenTeamDriveAction> membersInjector;
  private Provider<TeamDriveFeatures> teamDriveFeaturesProvider;
  private Provider<AnalyticsLogger> entryServiceProvider;

  /**
   * The logger provider comes before the feature provider here, matching the action's constructor
   * rather than the field declaration order.
   */
  public OpenTeamDriveActionFactory(MembersInjector<OpenTeamDriveAction> membersInjector, Provider<AnalyticsLogger> entryServiceProvider, Provider<TeamDriveFeatures> teamDriveFeaturesProvider) {
    this.membersInjector = membersInjector;
    this.entryServiceProvider = entryServiceProvider;
    this.teamDriveFeaturesProvider = teamDriveFeaturesProvider;
  }

  @Override
  public final Object get() {
    MembersInjector membersInjector = this.membersInjector;
    OpenTeamDriveAction openTeamDriveAction = 
      new OpenTeamDriveAction(this.entryServiceProvider.get(), this.teamDriveFeaturesProvider.get());
    membersInjector.injectMembers(openTeamDriveAction);
    return openTeamDriveAction;
  }
}
