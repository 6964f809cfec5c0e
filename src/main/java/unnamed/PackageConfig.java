/*
 * Package settings that are always disabled and share one static rule set; only DEFAULT can be
 * created.
 */
package unnamed;

public final class PackageConfig {
  /**
   * Must stay above DEFAULT, because static fields initialize in textual order and DEFAULT reads
   * this during construction.
   */
  private static StaticHelpers defaultRules = new StaticHelpers();
  public static final PackageConfig DEFAULT = new PackageConfig();

  public final boolean enabled;
  public final StaticHelpers rules;

  private PackageConfig() {
    this(defaultRules);
  }

  private PackageConfig(StaticHelpers rules) {
    this.enabled = false;
    this.rules = rules;
  }
}
