/*
 * Supplies a new UiEventTracker on each get(), built from whatever tracker the tracker provider
 * returns at that call, together with the account provider itself, which is handed over without
 * being resolved here.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

/**
 * Provides the activity's tracker: the application's tracker, with the sessions of the
 * activity's account.
 */
public final class ActivityTrackerFactory implements Factory<UiEventTracker> {
  private final Provider<Activity> activityProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<Optional<AccountId>> accountIdProvider;

  public ActivityTrackerFactory(Provider<Activity> activityProvider,
      Provider<Tracker> trackerProvider, Provider<Optional<AccountId>> accountIdProvider) {
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public UiEventTracker get() {
    return new UiEventTracker(trackerProvider.get(), accountIdProvider);
  }
}
