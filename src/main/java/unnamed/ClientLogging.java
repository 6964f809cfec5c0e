package unnamed;

/**
 * Process-wide settings of impression logging.
 */
public final class ClientLogging {

  /**
   * When true, the sinks write each impression they are given to the system log. Set from a flag
   * each time a session logger is built.
   */
  public static volatile boolean debugLogging = false;

  private ClientLogging() {
  }
}
