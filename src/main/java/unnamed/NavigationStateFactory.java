/*
 * A Dagger factory whose get() wraps the current NavigationPathHolder from its provider in a new
 * NavigationSelectionTracker on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class NavigationStateFactory implements Factory<NavigationSelectionTracker> {
  public NavigationStateFactory(Provider<NavigationPathHolder> navigationStateProvider){
    this.navigationStateProvider = navigationStateProvider;
  }

  private Provider<NavigationPathHolder> navigationStateProvider;

  @Override
  public final NavigationSelectionTracker get() {
    return new NavigationSelectionTracker(navigationStateProvider.get());
  }
}
