/*
 * Stateless factory shared through INSTANCE; every get() constructs a new NotificationIdGenerator
 * with its own empty counters.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for {@link NotificationIdGenerator}.
 */
public final class NotificationIdGeneratorFactory implements Factory {
  public static final NotificationIdGeneratorFactory INSTANCE =
      new NotificationIdGeneratorFactory();

  @Override
  public Object get() {
    return new NotificationIdGenerator();
  }
}
