/*
 * Dagger factory that hands out a new DiscussionLoader on every get call through one shared
 * stateless instance.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for a {@link DiscussionLoader}.
 */
public final class DiscussionDataFactory implements Factory {

  public static final DiscussionDataFactory INSTANCE = new DiscussionDataFactory();

  @Override
  public final Object get() {
    return new DiscussionLoader();
  }
}
