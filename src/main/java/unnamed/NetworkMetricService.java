package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Primes' network service: it gathers the measures of finished requests ({@link NetworkEvent}s)
 * and sends them as one {@link MetricEvent} each time {@code batchSize} of them are gathered. One
 * instance per process, made by the first {@link #getInstance}.
 */
final class NetworkMetricService {
  private static NetworkMetricService instance;

  /** Sends the metrics, unless Primes has been shut down. */
  public final MetricService metricService;
  private final NetworkConfig config;
  private final int batchSize;
  private final List<NetworkEvent> batch = new ArrayList<>();

  private NetworkMetricService(MetricService metricService, NetworkConfig config, int batchSize) {
    this.metricService = metricService;
    this.config = config;
    this.batchSize = Math.max(1, batchSize);
  }

  static synchronized NetworkMetricService getInstance(MetricTransmitter transmitter,
      Application application, NetworkConfig config, int batchSize) {
    if (instance == null) {
      instance = new NetworkMetricService(
          new MetricService(transmitter, application, PrimesState.INSTANCE), config, batchSize);
    }
    return instance;
  }

  /** Adds one request's measures; a full batch is sent. */
  void record(NetworkEvent event) {
    NetworkEvent[] events = null;
    synchronized (batch) {
      batch.add(event);
      if (batch.size() >= batchSize) {
        events = batch.toArray(new NetworkEvent[0]);
        batch.clear();
      }
    }
    if (events != null) {
      MetricEvent.NetworkMetric network = new MetricEvent.NetworkMetric();
      network.networkEvents = events;
      MetricEvent metricEvent = new MetricEvent();
      metricEvent.networkMetric = network;
      metricService.send(metricEvent);
    }
  }

  /** Hands metrics to the transmitter while Primes runs. */
  static final class MetricService {
    private final MetricTransmitter transmitter;
    public final Application application;
    public final PrimesState shutdownMonitor;

    MetricService(MetricTransmitter transmitter, Application application,
        PrimesState shutdownMonitor) {
      this.transmitter = transmitter;
      this.application = application;
      this.shutdownMonitor = shutdownMonitor;
    }

    void send(MetricEvent event) {
      if (!shutdownMonitor.isShutdown()) {
        transmitter.send(event);
      }
    }
  }
}
