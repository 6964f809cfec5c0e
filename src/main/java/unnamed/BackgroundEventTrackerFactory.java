/*
 * Builds a new tracker on each get call. The bus provider is wrapped in DoubleCheck.lazy, so the
 * bus is fetched at the first post and then reused.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory for {@code BackgroundEventTracker}.
 */
public final class BackgroundEventTrackerFactory implements Factory {

  private Provider<ConstrainedEventBus> eventBusProvider;

  public BackgroundEventTrackerFactory(Provider<ConstrainedEventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return new BackgroundEventTracker(DoubleCheck.lazy(eventBusProvider));
  }
}
