/*
 * Dagger factory that creates a new PriorityDocsOpener on each get and caches none. It fetches the
 * activity, the launcher holder and the scheduler from their providers at that call, not at
 * construction.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class PriorityDocsOpenerFactory implements Factory<PriorityDocsOpener> {
  private Provider<Activity> activityProvider;
  private Provider<DocumentOpenerLauncherHolder> uriProvider;
  private Provider<DelayedCallbackScheduler> loggerProvider;

  public PriorityDocsOpenerFactory(Provider<Activity> activityProvider,
      Provider<DocumentOpenerLauncherHolder> uriProvider,
      Provider<DelayedCallbackScheduler> loggerProvider) {

    this.activityProvider = activityProvider;
    this.uriProvider = uriProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final PriorityDocsOpener get() {
    return new PriorityDocsOpener(activityProvider.get(), uriProvider.get(), loggerProvider.get());
  }
}
