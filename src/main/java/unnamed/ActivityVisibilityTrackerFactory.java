/*
 * Shares one stateless INSTANCE, but each get call constructs a new ActivityVisibilityTracker.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code ActivityVisibilityTracker}.
 */
public final class ActivityVisibilityTrackerFactory implements Factory {

  public static final ActivityVisibilityTrackerFactory INSTANCE =
      new ActivityVisibilityTrackerFactory();


  @Override
  public Object get() {
    return new ActivityVisibilityTracker();
  }
}
