/*
 * Metric settings that every constructor fills the same way: disabled, percent 100, not forced,
 * with the shared SharedInstanceHolder; the deprecated public constructor only duplicates DEFAULT.
 */
package unnamed;

public final class MetricConfig {
  public static final MetricConfig DEFAULT = new MetricConfig((byte) 0);
  /** Configuration enabled */
  public final boolean enabled;

  public final float percent;

  public final boolean forced;

  public final SharedInstanceHolder options;

  /** @deprecated use {@link MetricConfig#DEFAULT} */
  @Deprecated
  public MetricConfig() {
    this((byte) 0);
  }

  private MetricConfig(byte ignored) {
    this('\0');
  }

  private MetricConfig(char ignored) {
    this.enabled = false;
    this.percent = 100.0F;
    this.forced = false;
    this.options = SharedInstanceHolder.INSTANCE;
  }
}
