/*
 * Dagger factory, used through its INSTANCE singleton, that returns the shared Clocks.UPTIME clock
 * and throws NullPointerException rather than return null.
 */
package unnamed;

import com.google.android.libraries.docs.time.Clocks;

import dagger.internal.Factory;

public final class UptimeClockFactory implements Factory {

  public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();

  @Override
  public final Object get() {
    Clock uptimeClock = Clocks.UPTIME;
    if (uptimeClock == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return uptimeClock;
  }
}
