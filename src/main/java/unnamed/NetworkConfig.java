/*
 * Network metric settings: whether the service is on, a URL string transform, and a fixed limit of
 * 50. DEFAULT is off with no transform.
 */
package unnamed;

/**
 * Class to configure network service.
 *
 */
public final class NetworkConfig {
  public static final NetworkConfig DEFAULT = new NetworkConfig(false, null);
  /** Configuration enabled */
  public final boolean enabled;

  public final int limit;

  public final StringTransform sink;

  @Deprecated
  public NetworkConfig() {
    this(false, null);
  }

  public NetworkConfig(boolean enabled, StringTransform sink) {
    this.enabled = enabled;
    this.sink = sink;
    this.limit = 50;
  }
}
