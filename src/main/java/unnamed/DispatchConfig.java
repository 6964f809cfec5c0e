/*
 * Dispatch settings with only private constructors, so DEFAULT (not verbose, limit 10, sampling
 * on) is the only instance.
 */
package unnamed;

public final class DispatchConfig {
  public static final DispatchConfig DEFAULT = new DispatchConfig();

  public final boolean verbose;
  public final int limit;
  public final boolean sampling;

  private DispatchConfig() {
    this(false, 10, true);
  }

  private DispatchConfig(boolean verbose, int limit, boolean sampling) {
    this.verbose = verbose;
    this.limit = limit;
    this.sampling = sampling;
  }
}
