package unnamed;

/**
 * What is known about how this process started: each entry point (service, receiver, provider,
 * activity) marks the start as it runs, and the first one to do so names itself. The app-start
 * timings are kept beside them.
 */
public final class TrackingState {
  /**
   * Set by every entry point as it runs; true once any of them has.
   */
  public static boolean enabled;
  /**
   * Name of the first entry point that ran in this process; later ones leave it as it is.
   */
  public static String trackingId;
  /**
   * Milliseconds the app's per-process components took to be made, as reported at app start.
   */
  public static long sessionTimeout;
  /**
   * Milliseconds the app's single top-level component took to be made.
   */
  public static long lastSessionTime;

  private TrackingState() {
  }
}
