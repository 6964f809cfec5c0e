package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory for {@code BackgroundEventTracker}.
 */
public final class BackgroundEventTrackerFactory implements Factory {

  private Provider2<ConstrainedEventBus> eventBusProvider;

  /**
   * The event bus is wrapped lazily, so it isn't created until the first qualifying stop.
   */
  public BackgroundEventTrackerFactory(Provider2<ConstrainedEventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return new BackgroundEventTracker(DoubleCheck.b(eventBusProvider));
  }
}
