package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Builds the app's tracker over the set of trackers bound in the component.
 */
public final class TrackerSetFactory implements Factory<TrackerFanOut> {
  private Provider<Set<Tracker>> trackersProvider;

  public TrackerSetFactory(Provider<Set<Tracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public final TrackerFanOut get() {
    return new TrackerFanOut(this.trackersProvider.get());
  }
}
