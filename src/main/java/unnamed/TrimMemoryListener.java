/*
 * Reports trim-memory callbacks to Primes as memory snapshots named after the trim level.
 * onLowMemory is handled as the complete level, and configuration changes are ignored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * A simple wrapper around parts of the ComponentCallbacks2 API that reports trim-memory levels
 * to Primes.
 */
public final class TrimMemoryListener implements ComponentCallbacks2 {
  /** {@inheritDoc}
   */
  public void onConfigurationChanged(Configuration newConfig) { }

  /** {@inheritDoc}
   */
  public void onLowMemory() {
    // Low memory is logged as TRIM_MEMORY_COMPLETE, the same as a level of 80.
    onTrimMemory(TRIM_MEMORY_COMPLETE);
  }

  public void onTrimMemory(int level) {
    String event = null;
    // Levels are matched by their numeric values; any level not listed leaves event null and is
    // not reported.
    switch (level) {
      case 5:
        event = "TRIM_MEMORY_RUNNING_MODERATE";
        break;
      case 10:
        event = "TRIM_MEMORY_RUNNING_LOW";
        break;
      case 15:
        event = "TRIM_MEMORY_RUNNING_CRITICAL";
        break;
      case 40:
        event = "TRIM_MEMORY_BACKGROUND";
        break;
      case 60:
        event = "TRIM_MEMORY_MODERATE";
        break;
      case 80:
        event = "TRIM_MEMORY_COMPLETE";
        break;
      default:
        break;
    }
    if (event != null) {
      Primes primes = Primes.instance;
      TrimMemoryEvent logEvent = new TrimMemoryEvent(event);
      // These snapshots pass true as the second argument, unlike the memory recordings made
      // elsewhere.
      primes.api.recordMemory(Primes.eventName(logEvent), true);
    }
  }
}
