/*
 * Fans metric events out to several transmitters. The provider merges transmitters obtained from
 * its providers with fixed ones. The composite transmitter sends each one a separate copy of the
 * event and tries every transmitter even when some fail. The Builder collects fixed transmitters
 * and rejects null entries.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A {@link TransmitterProvider} that combines multiple {@link TransmitterProvider}s.
 */
public final class CompositeTransmitterProvider implements TransmitterProvider {
  private List<TransmitterProvider> transmitterProviders;
  private List<MetricTransmitter> transmitters;

  public CompositeTransmitterProvider(
      List<TransmitterProvider> transmitterProviders,
      List<MetricTransmitter> transmitters) {
    // Both lists are copied, so later changes to the caller's lists do not affect this provider.
    this.transmitterProviders = new ArrayList<TransmitterProvider>(transmitterProviders);
    this.transmitters = new ArrayList<MetricTransmitter>(transmitters);
  }

  /**
   * Copies a message by serializing and parsing it again.
   * @param message the original message.
   * @return a copy
   */
  static MetricEvent copyMessage(MetricEvent message) {
    // The serialized size is cached on the message before writing, so the byte array is exactly
    // that long; a failure to parse those bytes back surfaces as IllegalStateException.
    int size = message.computeSerializedSize();
    message.cachedSize = size;
    byte[] messageBytes = new byte[size];
    Message2.toByteArray(message, messageBytes, messageBytes.length);
    try {
      return Message2.mergeFrom(new MetricEvent(), messageBytes, 0, messageBytes.length);
    } catch (ParseException2 parseException) {
      throw new IllegalStateException(parseException);
    }
  }

  @Override
  public final MetricTransmitter getTransmitter() {
    // Providers are asked again on every call, and their transmitters come first, followed by the
    // fixed ones. A single result is returned unwrapped; zero or several are wrapped, and an empty
    // composite sends nothing.
    List<MetricTransmitter> allTransmitters = new ArrayList<MetricTransmitter>();
    for (TransmitterProvider transmitterProvider : transmitterProviders) {
      allTransmitters.add(transmitterProvider.getTransmitter());
    }
    allTransmitters.addAll(transmitters);
    return allTransmitters.size() == 1
        ? allTransmitters.get(0)
        : new CompositeTransmitter(allTransmitters);
  }

  /**
   * A {@link MetricTransmitter} that combines multiple {@link MetricTransmitter}s.
   */
  static final class CompositeTransmitter implements MetricTransmitter {
    private List<MetricTransmitter> transmitters;

    CompositeTransmitter(Collection<MetricTransmitter> transmitters) {
      this.transmitters = new ArrayList<MetricTransmitter>(transmitters);
    }

    @Override
    public final void send(MetricEvent metricEvent) {
      // With exactly one transmitter the original event is passed on without copying.
      if (transmitters.size() == 1) {
        transmitters.get(0).send(metricEvent);
        return;
      }

      // Only the first failure is kept and rethrown after all transmitters have been tried; later
      // failures are only logged.
      RuntimeException failure = null;
      // Copying matters because a transmitter can modify the event in place; ClearcutTransmitter,
      // for one, clears the event name.
      for (MetricTransmitter transmitter : transmitters) {
        try {
          // Each transmitter gets its own copy of the message.
          transmitter.send(copyMessage(metricEvent));
        } catch (RuntimeException exception) {
          Log.w("CompositeTransmitter", "One transmitter failed to send message", exception);
          failure = failure == null ? exception : failure;
        }
      }

      if (failure != null) {
        throw failure;
      }
    }
  }

  /**
   * A {@link Builder} for {@link CompositeTransmitterProvider}.
   */
  public static final class Builder {
    public final List<TransmitterProvider> providers = new ArrayList<TransmitterProvider>();
    public final List<MetricTransmitter> transmitters = new ArrayList<MetricTransmitter>();

    public final Builder addTransmitters(Iterable<? extends MetricTransmitter> transmitters) {
      for (MetricTransmitter transmitter : transmitters) {
        // A null element throws NullPointerException, but the elements before it stay added.
        if (transmitter == null) {
          throw new NullPointerException();
        }
        this.transmitters.add(transmitter);
      }
      return this;
    }
  }
}
