package unnamed;

/**
 * Toggles the debug mode.
 */
public final class DebugConfig2 {

  /**
   * Global switch read by the debug-guarded classes; defaults to on.
   */
  public static boolean enabled = true;
}
