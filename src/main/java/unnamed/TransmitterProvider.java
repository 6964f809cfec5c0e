package unnamed;

/**
 * Provides access to the {@link MetricTransmitter}.
 */
public interface TransmitterProvider {
  /**
   * Gets a {@link MetricTransmitter} used to send metrics.
   */
  public abstract MetricTransmitter getTransmitter();
}
