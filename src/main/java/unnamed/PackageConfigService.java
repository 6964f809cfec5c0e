package unnamed;

import android.app.Application;

/**
 * The Primes service that {@link PrimesController#startServices} starts on API 24+ when
 * {@link PrimesState#packageServiceEnabled} is set (nothing in this app sets it). What it measures
 * is not shown anywhere in the tree (the class was lost), so it is not made up here: asking for it
 * fails.
 */
final class PackageConfigService {

  private PackageConfigService() {
  }

  static MetricServiceLifecycle create(MetricTransmitter transmitter, Application application,
      PackageConfig config) {
    throw new UnsupportedOperationException("The package-config metric service is not known");
  }
}
