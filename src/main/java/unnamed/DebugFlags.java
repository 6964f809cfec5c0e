/*
 * Global debug switch, off by default; volatile so every thread sees updates.
 */
package unnamed;

public final class DebugFlags {
  public static volatile boolean enabled = false;
}
