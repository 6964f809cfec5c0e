/*
 * Dagger factory that builds a new DelayedCallbackScheduler on each get, taking its tracker, path
 * holder and lifecycle host from the providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class DelayedCallbackScheduler_Factory implements Factory<DelayedCallbackScheduler> {
  private Provider<UiEventTracker> busProvider;
  private Provider<NavigationPathHolder> trackerProvider;
  private Provider<LifecycleHost> lifecycleProvider;

  public DelayedCallbackScheduler_Factory(Provider<UiEventTracker> busProvider,
      Provider<NavigationPathHolder> trackerProvider, Provider<LifecycleHost> lifecycleProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public DelayedCallbackScheduler get() {
    // The constructor registers the new instance as a stop listener on the lifecycle host, so each
    // get adds one more listener.
    return new DelayedCallbackScheduler(busProvider.get(),
        trackerProvider.get(),
        lifecycleProvider.get());
  }
}
