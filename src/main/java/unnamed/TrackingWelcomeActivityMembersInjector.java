/*
 * Dagger members injector that gives a tracking welcome activity lazy handles instead of
 * instances: the tracker and the sync account tracker are both wrapped with DoubleCheck.lazy, so
 * neither provider is called during injection.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class TrackingWelcomeActivityMembersInjector implements MembersInjector<TrackingWelcomeActivity> {
  private Provider<Tracker> trackerProvider;

  private Provider<SyncAccountTracker> secondaryProvider;

  public TrackingWelcomeActivityMembersInjector(Provider<Tracker> trackerProvider,
      Provider<SyncAccountTracker> secondaryProvider) {
    this.trackerProvider = trackerProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public void injectMembers(TrackingWelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider only on the first get() and returns that cached value on
    // later calls.
    Lazy trackerLazy = DoubleCheck.lazy(trackerProvider);
    Lazy sessionHelperLazy = DoubleCheck.lazy(secondaryProvider);
    instance.trackerLazy = trackerLazy;
    instance.sessionHelperLazy = sessionHelperLazy;
  }
}
