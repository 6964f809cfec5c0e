/*
 * Exposes a shared stateless INSTANCE whose get call constructs a new tracker each time.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code CurrentActivityTracker}.
 */
public final class CurrentActivityTrackerFactory
    implements Factory {

  public static final CurrentActivityTrackerFactory INSTANCE =
      new CurrentActivityTrackerFactory();


  @Override
  public Object get() {
    return new CurrentActivityTracker();
  }
}
