package unnamed;

import dagger.internal.Factory;

/**
 * Creates {@link unnamed.ThresholdNotifier} instances from providers of its dependencies.
 */
public final class ThresholdNotifierFactory implements Factory {
  /** Source of the tracker parameter. */
  private Provider<MimeTypeMatcher.StorageHolder> trackerSource;

  /** Source of the provider parameter. */
  private Provider<NetworkMonitor> providerSource;

  /** Stores the sources used by {@link #get()}. */
  public ThresholdNotifierFactory(
      Provider<MimeTypeMatcher.StorageHolder> trackerSource,
      Provider<NetworkMonitor> providerSource) {
    this.trackerSource = trackerSource;
    this.providerSource = providerSource;
  }

  @Override
  public Object get() {
    return new ThresholdNotifier(trackerSource.get(),providerSource.get());
  }
}
