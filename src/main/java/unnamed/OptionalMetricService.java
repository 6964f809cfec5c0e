package unnamed;

import android.app.Application;

/**
 * The Primes service that {@link PrimesController#startServices} starts when
 * {@link PrimesState#optionalServiceEnabled} is set (nothing in this app sets it). What it
 * measures is not shown anywhere in the tree (the class was lost), so it is not made up here:
 * asking for it fails.
 */
final class OptionalMetricService {

  private OptionalMetricService() {
  }

  static MetricServiceLifecycle create(MetricTransmitter transmitter, Application application) {
    throw new UnsupportedOperationException("The optional metric service is not known");
  }
}
