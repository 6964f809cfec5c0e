/*
 * Dagger factory that hands out the shared Clocks.REALTIME clock through one INSTANCE, which
 * create also returns. It throws NullPointerException if that field is null.
 */
package unnamed;

import com.google.android.libraries.docs.time.Clocks;

import dagger.internal.Factory;

public final class RealtimeClockFactory implements Factory {
  public static final RealtimeClockFactory INSTANCE = new RealtimeClockFactory();

  public static Factory<Clock> create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    Clock realtimeClock = Clocks.REALTIME;
    if (realtimeClock == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return realtimeClock;
  }
}
