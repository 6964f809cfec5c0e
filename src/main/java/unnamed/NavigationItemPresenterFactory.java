package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a NavigationItemPresenter from the context, listener and tracker
 * providers.
 */
public final class NavigationItemPresenterFactory implements Factory<NavigationItemPresenter> {
  private Provider2<Context> contextProvider;
  private Provider2<NavigationListener> navigationListenerProvider;
  private Provider2<NavigationSelectionTracker> stateProvider;

  public NavigationItemPresenterFactory(
      Provider2<Context> context,
      Provider2<NavigationListener> navigationListenerProvider,
      Provider2<NavigationSelectionTracker> stateProvider) {
    contextProvider = context;
    this.navigationListenerProvider = navigationListenerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public final NavigationItemPresenter get() {
    // Each provider is queried on every call, so every presenter gets whatever instances those
    // bindings yield.
    return new NavigationItemPresenter(contextProvider.get(), navigationListenerProvider.get(), stateProvider.get());
  }
}
