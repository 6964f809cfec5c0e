package unnamed;

/**
 * Toggles the debug mode.
 */
public final class DebugModeSwitch {

  /**
   * Global switch read by the debug-guarded classes; defaults to on.
   */
  public static boolean enabled = true;
}
