package unnamed;

import android.os.SystemClock;

/**
 * Records a memory snapshot every second, labelled with the time elapsed since the start.
 */
public final class MemoryMonitorRunnable implements Runnable {
  @Override
  public void run() {
    long before = SystemClock.uptimeMillis();
    // The loop never exits, so this occupies its thread for good; run it only on a dedicated
    // thread.
    do {
      long elapsed = SystemClock.uptimeMillis() - before;
      Primes primes = Primes.instance;
      // 38 is only an initial capacity: 18 characters of prefix plus up to 20 digits of a long.
      StringBuilder sb = new StringBuilder(38);
      sb.append("memory_per_second_");
      sb.append(elapsed);
      String label = sb.toString();
      primes.api.recordMemory(label, false);

      SystemClock.sleep(1000L);
    } while (true);
  }
}
