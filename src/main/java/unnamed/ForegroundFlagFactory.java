/*
 * A stateless shared INSTANCE; each get returns a new ForegroundFlag that starts inactive.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@code ForegroundFlag}.
 */
public final class ForegroundFlagFactory implements Factory {

  public static final ForegroundFlagFactory INSTANCE = new ForegroundFlagFactory();

  @Override
  public Object get() {
    return new ForegroundFlag();
  }
}
