/*
 * Dagger members injector that fills four fields of the welcome fragment, one from each provider:
 * welcomeController, analytics, eventLogger and pageComponent. Each provider is called at once
 * during injection, in that order.
 */
package unnamed;

import com.google.android.apps.docs.welcome.Page;
import com.google.android.apps.docs.welcome.WelcomeFragment;

import dagger.MembersInjector;

public final class WelcomeFragmentMembersInjector implements MembersInjector<WelcomeFragment> {
  private Provider<WelcomeLauncher> welcomeLauncherProvider;

  private Provider<UiAnalyticsTracker> analyticsProvider;

  private Provider<UiEventTracker> activityTrackerProvider;

  private Provider<Page.TextStore> pageFactoryProvider;

  public WelcomeFragmentMembersInjector(
      Provider<WelcomeLauncher> welcomeLauncherProvider,
      Provider<UiAnalyticsTracker> analyticsProvider,
      Provider<UiEventTracker> activityTrackerProvider,
      Provider<Page.TextStore> pageFactoryProvider) {
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.pageFactoryProvider = pageFactoryProvider;
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names differ from the bound types; for example the WelcomeLauncher goes into
    // welcomeController and the Page.TextStore into pageComponent.
    instance.welcomeController = welcomeLauncherProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.eventLogger = activityTrackerProvider.get();
    instance.pageComponent = pageFactoryProvider.get();
  }
}
