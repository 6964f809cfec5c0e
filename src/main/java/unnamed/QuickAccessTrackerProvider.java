/*
 * Dagger factory that wraps the provider's current Tracker in a new QuickAccessTracker on each
 * get. That constructor is package-private, so only code in this package can call it.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class QuickAccessTrackerProvider implements Factory<QuickAccessTracker> {
  private Provider<Tracker> trackerProvider;

  public QuickAccessTrackerProvider(Provider<Tracker> provider) {
    this.trackerProvider = provider;
  }

  @Override
  public final QuickAccessTracker get() {
    return new QuickAccessTracker(this.trackerProvider.get());
  }
}
