/*
 * Dagger factory that returns a set holding the AnalyticsTracker when the analytics tracking
 * feature is enabled, and an empty set otherwise. The tracker is wrapped lazily, so it is only
 * requested from its provider when the feature is on.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Provides the set of trackers: the analytics tracker when its feature is enabled, otherwise an
 * empty set.
 */
public final class TrackerSetProvider implements Factory{
  private Provider<FeatureChecker> featureChecker;
  private Provider<AnalyticsTracker> trackerProvider;

  public TrackerSetProvider(Provider<FeatureChecker> featureChecker,
      Provider<AnalyticsTracker> trackerProvider) {
    this.featureChecker = featureChecker;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public final Object get() {
    FeatureChecker featureChecker = this.featureChecker.get();
    // A new lazy wrapper is made on each get call, so it does not cache the tracker across calls.
    Lazy<AnalyticsTracker> trackerLazy = DoubleCheck.lazy(this.trackerProvider);
    ImmutableSet<Tracker> trackerImmutableSet;
    if(featureChecker.isEnabled(CommonFeature.ANALYTICS_TRACKING)) {
      trackerImmutableSet = new SingletonImmutableSet((Tracker) trackerLazy.get());
    } else {
      trackerImmutableSet = EmptyImmutableSet.INSTANCE;
    }
    // Neither branch above yields null, so this check does not throw.
    if(trackerImmutableSet == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return trackerImmutableSet;
  }
}
