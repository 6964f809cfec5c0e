package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Primes' start in the background (see {@link InitTask}). */
final class PrimesStartup {

  private PrimesStartup() {
  }

  /**
   * Knows whether the app's first activity has been created yet, and holds the metric services
   * that {@link PrimesController#startServices} started before that (guarded by its own lock).
   */
  static final class ActivityCreatedListener {
    public boolean activityCreated;
    public final List<MetricServiceLifecycle> pendingServices = new ArrayList<>();
  }
}
