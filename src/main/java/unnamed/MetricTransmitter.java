package unnamed;

/**
 * A MetricTransmitter sends MetricEvents.
 */
public interface MetricTransmitter {
  /**
   * A MetricTransmitter that does nothing.
   */
  public static final MetricTransmitter NO_OP = new NoOpTransmitter();

  /**
   * Sends the given MetricEvent.
   */
  public abstract void send(MetricEvent metricEvent);
}
