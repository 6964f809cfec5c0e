/*
 * Dagger factory that builds a new BannerController on every get call. It pulls the activity, the
 * selection owner checker and the action bar view from their providers at that moment rather than
 * at construction.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class BannerControllerFactory implements Factory {
  private Provider<Activity> activityProvider;
  private Provider<SelectionOwnerChecker> announcerProvider;
  private Provider<ActionBarView> colorSinkProvider;
  public BannerControllerFactory(Provider<Activity> provider, Provider<SelectionOwnerChecker> provider2, Provider<ActionBarView> provider3) {
    this.activityProvider = provider;
    this.announcerProvider = provider2;
    this.colorSinkProvider = provider3;
  }
  /**
   * Providers are queried in constructor argument order, and each call returns a fresh controller
   * with no caching.
   */
  @Override
  public final Object get() {
    Activity activity = this.activityProvider.get();
    SelectionOwnerChecker selectionOwnerChecker = this.announcerProvider.get();
    ActionBarView actionBarView = this.colorSinkProvider.get();
    return new BannerController(activity, selectionOwnerChecker, actionBarView);
  }
}
