/*
 * Dagger factory that returns the shared Clocks.WALL clock on each get and throws
 * NullPointerException instead of returning null if that field is null.
 */
package unnamed;

import com.google.android.libraries.docs.time.Clocks;

import dagger.internal.Factory;

public final class WallClockFactory implements Factory {
  @Override
  public final Object get() {
    Clock wallClock = Clocks.WALL;
    if (wallClock == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return wallClock;
  }
}
