package unnamed;

/**
 * Runnable that, when the recorder is enabled, takes a memory snapshot and forces garbage
 * collection. It always takes a memory snapshot at the end.
 */
public final class GcLogRunnable implements Runnable {
  private String label;
  private MemoryRecorder gcConfig;

  public GcLogRunnable(MemoryRecorder gcConfig, String label) {
    this.gcConfig = gcConfig;
    this.label = label;
  }

  @Override
  public void run() {
    MemoryRecorder gcConfig = this.gcConfig;
    String label = this.label;
    // With the recorder disabled, only the final snapshot under the bare label is taken.
    if (gcConfig.enabled) {
      // Take a snapshot right before the GC.
      Primes primes = Primes.instance;
      String valueOf = String.valueOf(label);
      String str = valueOf.concat("_before_gc");
      primes.api.recordMemory(str, false);

      // Wait a second for the snapshot processing to complete.
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        // Restoring the interrupt flag lets the caller see the interruption; the GC and the
        // remaining wait still run.
        Thread.currentThread().interrupt();
      }

      // Explicitly request a full garbage collection.
      System.gc();

      // Wait five seconds for GC to complete.
      try {
        Thread.sleep(5000);
      } catch (InterruptedException e2) {
        Thread.currentThread().interrupt();
      }
    }

    // Log a snapshot after GC completes.
    Primes primes = Primes.instance;
    primes.api.recordMemory(label, false);
  }
}
