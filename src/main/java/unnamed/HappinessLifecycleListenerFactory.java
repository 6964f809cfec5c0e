/*
 * Creates a new HappinessLifecycleListener on each get() call, bound to the HostActivity its
 * provider returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;

/** Dagger Factory of {@link HappinessLifecycleListener}. */
public final class HappinessLifecycleListenerFactory implements Factory<HappinessLifecycleListener> {
  private Provider<HostActivity> activityProvider;

  public HappinessLifecycleListenerFactory(Provider<HostActivity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public final HappinessLifecycleListener get() {
    return new HappinessLifecycleListener(this.activityProvider.get());
  }
}
