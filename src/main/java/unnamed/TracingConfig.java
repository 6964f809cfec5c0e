/*
 * Immutable trace settings; DEFAULT has tracing off. Both public constructors set level 3, not
 * verbose, no sampling and the shared rules, and differ only in enabled.
 */
package unnamed;

/**
 * Class to configure trace service.
 *
 */
public final class TracingConfig {
  /** Default configuration values. */
  public static final TracingConfig DEFAULT;

  private static StaticHelpers DEFAULT_RULES = new StaticHelpers();

  public final boolean enabled;
  public final int level;
  public final boolean verbose;
  public final StaticHelpers rules;

  public final boolean sampling;

  static {
    // Assigned here, after DEFAULT_RULES is set at its declaration above, so DEFAULT gets the
    // shared rules instead of null.
    DEFAULT = new TracingConfig(false);
  }

  /** @deprecated use {@link TracingConfig#DEFAULT} */
  @Deprecated
  public TracingConfig() {
    this(false);
  }

  public TracingConfig(boolean enabled) {
    this(enabled, 3, false, DEFAULT_RULES);
  }

  private TracingConfig(boolean enabled, int level, boolean verbose, StaticHelpers rules) {
    this.enabled = enabled;
    this.level = level;
    this.verbose = verbose;
    this.rules = rules;
    this.sampling = false;
  }
}
