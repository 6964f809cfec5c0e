package unnamed;

import android.app.Application;
import android.os.SystemClock;

/**
 * Primes' package metric: on start it sends a {@link MetricEvent.PackageMetric} and notes the time
 * (elapsed realtime) in the "PackageMetricService" preferences as "lastSendTime", which
 * {@link PrimesController#startServices} reads to send at most once in 12 hours.
 */
final class PackageMetricService implements MetricServiceLifecycle {
  private final Application application;
  private final MetricTransmitter transmitter;

  PackageMetricService(Application application, MetricTransmitter transmitter) {
    this.application = application;
    this.transmitter = transmitter;
  }

  @Override
  public void onStart() {
    MetricEvent event = new MetricEvent();
    event.packageMetric = new MetricEvent.PackageMetric();
    transmitter.send(event);
    application.getSharedPreferences("PackageMetricService", 0).edit()
        .putLong("lastSendTime", SystemClock.elapsedRealtime()).commit();
  }

  @Override
  public void onStop() {
  }
}
