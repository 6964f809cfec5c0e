package unnamed;

public final class FeatureConfig2 {

  /**
   * Disabled, non-verbose default. Verbose is always false when built through the public
   * constructor.
   */
  public static final FeatureConfig2 DEFAULT = new FeatureConfig2(false);
  /** Configuration enabled */
  public final boolean enabled;

  public final boolean verbose;

  public FeatureConfig2(boolean enabled) {
    this(enabled, false);
  }

  private FeatureConfig2(boolean enabled, boolean verbose) {
    this.enabled = enabled;
    this.verbose = verbose;
  }
}
