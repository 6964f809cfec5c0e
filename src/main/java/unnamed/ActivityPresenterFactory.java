/*
 * Builds an AsyncTaskActivityHandler from the activity and the watcher that its providers supply.
 * The providers are stored once in the constructor and are queried again on every get call.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityPresenterFactory implements Factory<AsyncTaskActivityHandler> {
  private Provider<Activity> activityProvider;

  private Provider<FragmentTransactionSafeWatcher> ownerProvider;

  private Provider<Optional<AsyncTaskActivityHandler.Marker>> optionsProvider;

  public ActivityPresenterFactory(
      Provider<Activity> activityProvider,
      Provider<FragmentTransactionSafeWatcher> ownerProvider,
      Provider<Optional<AsyncTaskActivityHandler.Marker>> optionsProvider) {
    this.activityProvider = activityProvider;
    this.ownerProvider = ownerProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public AsyncTaskActivityHandler get() {
    // All three providers are queried on each call, in constructor order, so any reuse of their
    // values depends on the providers.
    Activity activity = activityProvider.get();
    FragmentTransactionSafeWatcher owner = ownerProvider.get();
    Optional<AsyncTaskActivityHandler.Marker> options = optionsProvider.get();
    return new AsyncTaskActivityHandler(activity, owner);
  }
}
