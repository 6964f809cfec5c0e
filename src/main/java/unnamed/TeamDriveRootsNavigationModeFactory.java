/*
 * Each get creates a new mode. The providers named presenter, context and event supply the action
 * bar view, menu controller and lifecycle components, in that constructor order.
 */
package unnamed;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds TeamDriveRootsNavigationMode from its four providers, then applies member injection.
 */
public final class TeamDriveRootsNavigationModeFactory implements Factory<TeamDriveRootsNavigationMode> {
  private Provider<Activity> activityProvider;
  private Provider<ActionBarView> presenterProvider;
  private Provider<DocListMenuController> contextProvider;
  private Provider<LifecycleComponents> eventProvider;
  /**
   * Applied after construction, so the constructor's lifecycle registration happens before any
   * injected members are set.
   */
  private MembersInjector<TeamDriveRootsNavigationMode> membersInjector;

  public TeamDriveRootsNavigationModeFactory(MembersInjector<TeamDriveRootsNavigationMode> membersInjector,
      Provider<Activity> activityProvider, Provider<ActionBarView> presenterProvider,
      Provider<DocListMenuController> contextProvider,
      Provider<LifecycleComponents> eventProvider) {

    this.membersInjector = membersInjector;
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public final TeamDriveRootsNavigationMode get() {
    MembersInjector<TeamDriveRootsNavigationMode> injector = membersInjector;
    // Each provider is asked for its value only here, on every get.
    TeamDriveRootsNavigationMode presenter =
        new TeamDriveRootsNavigationMode(
            activityProvider.get(),
            presenterProvider.get(),
            contextProvider.get(),
            eventProvider.get());
    injector.injectMembers(presenter);
    // The injected instance is returned without being cached.
    return presenter;
  }
}
