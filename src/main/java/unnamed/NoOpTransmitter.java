/*
 * Transmitter that discards every event; it backs MetricTransmitter.NO_OP.
 */
package unnamed;

final class NoOpTransmitter implements MetricTransmitter {
  @Override
  public final void send(MetricEvent metricMessage) {}
}
