/*
 * Package metric settings: the public constructor sets only enabled, and verbose is always false.
 * DEFAULT is disabled.
 */
package unnamed;

public final class PackageMetricConfig {

  public static final PackageMetricConfig DEFAULT = new PackageMetricConfig(false);
  /** Configuration enabled */
  public final boolean enabled;

  public final boolean verbose;

  public PackageMetricConfig(boolean enabled) {
    this(enabled, false);
  }

  private PackageMetricConfig(boolean enabled, boolean verbose) {
    this.enabled = enabled;
    this.verbose = verbose;
  }
}
