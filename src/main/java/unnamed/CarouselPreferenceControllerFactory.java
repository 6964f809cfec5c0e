/*
 * Dagger factory that creates the controller with the current FeatureChecker and tracker
 * instances. It passes the account Provider itself rather than an account, so the account is
 * looked up later, whenever preferences are built or toggled. It then runs members injection on
 * the new controller before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CarouselPreferenceControllerFactory implements Factory {
  private MembersInjector<CarouselPreferenceController> injector;

  private Provider<FeatureChecker> flagsProvider;
  private Provider<QuickAccessTracker> trackerProvider;
  private Provider<AccountId> accountProvider;

  public CarouselPreferenceControllerFactory(MembersInjector<CarouselPreferenceController> membersInjector,
      Provider<FeatureChecker> flagsProvider, Provider<QuickAccessTracker> trackerProvider,
      Provider<AccountId> accountProvider) {
    this.injector = membersInjector;
    this.flagsProvider = flagsProvider;
    this.trackerProvider = trackerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    MembersInjector injector = this.injector;
    CarouselPreferenceController controller = new CarouselPreferenceController(
        flagsProvider.get(), trackerProvider.get(), accountProvider);
    injector.injectMembers(controller);
    return controller;
  }
}
