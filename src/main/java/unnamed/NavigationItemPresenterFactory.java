/*
 * A Dagger factory whose get() builds a new NavigationItemPresenter on every call, taking the
 * current context, listener and selection tracker from the three providers; it keeps no instance
 * between calls.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class NavigationItemPresenterFactory implements Factory<NavigationItemPresenter> {
  private Provider<Context> contextProvider;
  private Provider<NavigationListener> navigationListenerProvider;
  private Provider<NavigationSelectionTracker> stateProvider;

  public NavigationItemPresenterFactory(
      Provider<Context> context,
      Provider<NavigationListener> navigationListenerProvider,
      Provider<NavigationSelectionTracker> stateProvider) {
    contextProvider = context;
    this.navigationListenerProvider = navigationListenerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final NavigationItemPresenter get() {
    return new NavigationItemPresenter(contextProvider.get(), navigationListenerProvider.get(), stateProvider.get());
  }
}
