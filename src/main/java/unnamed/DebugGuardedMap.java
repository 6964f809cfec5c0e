/*
 * Holds a string-keyed map that is created empty when constructed. equals, hashCode and toString
 * throw AssertionError unless DebugModeSwitch.enabled is true. Otherwise equals and hashCode use
 * object identity and toString returns the map's text.
 */
package unnamed;

/**
 * Wraps a string-keyed map; its object methods may only be called in debug mode.
 */
public final class DebugGuardedMap<T> {

  public final StringKeyMap<String, T> map;

  protected DebugGuardedMap() {
    map = new LinkedKeyMap<String, T>();
  }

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

  @Override
  public String toString() {
    if (!DebugModeSwitch.enabled) {
      throw new AssertionError("Attempt to call debug code in non-debug mode.");
    }
    return map.toString();
  }
}
