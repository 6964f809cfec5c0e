/*
 * Holds no settings, only a shared DEFAULT instance.
 */
package unnamed;

public final class ExtraConfig {
  public static final ExtraConfig DEFAULT = new ExtraConfig();
}
