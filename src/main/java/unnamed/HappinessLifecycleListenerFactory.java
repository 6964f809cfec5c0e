package unnamed;

import dagger.internal.Factory;

/** Dagger Factory of {@link HappinessLifecycleListener}. */
public final class HappinessLifecycleListenerFactory implements Factory<HappinessLifecycleListener> {
  private InstanceProvider<HostActivity> activityProvider;

  public HappinessLifecycleListenerFactory(InstanceProvider<HostActivity> provider) {
    this.activityProvider = provider;
  }

  @Override
  public final HappinessLifecycleListener get() {
    // Reads the activity provider on every call, so each listener gets the activity current at
    // that time.
    return new HappinessLifecycleListener(this.activityProvider.get());
  }
}
