package unnamed;

import javax.inject.Singleton;

/**
 * Holder for the currently attached filter.
 */
@Singleton
public final class FilterHolder {
  /**
   * Starts as a no-op instance, so the field is never null until something else is assigned.
   */
  public Releasable filter = NoOpCloseable.INSTANCE;
}
