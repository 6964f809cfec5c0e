package unnamed;

/**
 * Holds boolean flags; its object methods may only be called in debug mode.
 */
public final class DebugGuardedFlags {

  /**
   * Flag values keyed by string; this holder adds no methods of its own for them.
   */
  public DebugGuardedMap<Boolean> flags = new DebugGuardedMap<Boolean>();

  /**
   * Identity equality; the wrapped map's contents are not compared.
   */
  @Override
  public boolean equals(Object obj) {
    if (!DebugModeSwitch.enabled) {
      throw new AssertionError("Attempt to call debug code in non-debug mode.");
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    if (!DebugModeSwitch.enabled) {
      throw new AssertionError("Attempt to call debug code in non-debug mode.");
    }
    return super.hashCode();
  }

}
