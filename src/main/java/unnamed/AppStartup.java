package unnamed;

import android.os.SystemClock;

/**
 * Object to track metrics about application startup timing, stored with
 * {@link ConstrainedEventBus}.
 */
public final class AppStartup {
  public static final AppStartup INSTANCE = new AppStartup();

  /**
   * One shared tracker for the whole process, named app-startup.
   */
  public final ConstrainedEventBus<StartupTimes> tracker =
      new ConstrainedEventBus<StartupTimes>("app-startup");

  private AppStartup() {}

  /**
   * Tuple describing the startup time in several ways.
   */
  public static final class StartupTimes {
    /**
     * Both times are captured when the tuple is created; thread time counts only this thread's CPU
     * time.
     */
    public final long threadTimeMillis = SystemClock.currentThreadTimeMillis();
    /**
     * Elapsed realtime keeps counting through deep sleep, unlike uptime.
     */
    public final long elapsedMillis = SystemClock.elapsedRealtime();
  }
}
