// Stand-in for the Primes performance-monitoring library: the process-wide instance and its
// memory snapshots. Snapshots are taken from the runtime and kept here (no server to send them to).
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The process-wide monitor; {@link #instance} is the one callers record through. */
public final class Primes {

  /** The current instance. */
  public static volatile Primes instance = new Primes();

  /** The recorder of memory snapshots. */
  public final MemorySnapshots api = new MemorySnapshots();

  /** Where recordings go besides the snapshots kept here; null until {@link #initialize}. */
  private static volatile PrimesApi primesApi;

  /** Sets Primes up: from now on memory and network recordings are also handed to {@code api}. */
  public static void initialize(PrimesApi api) {
    primesApi = api;
  }

  /** The name a trim-memory event is recorded under. */
  public static String eventName(TrimMemoryEvent event) {
    return event.name;
  }

  /** Takes and keeps memory snapshots, each under an event name. */
  public static final class MemorySnapshots {
    private final List<String> snapshots = new ArrayList<>();
    private final List<String> networkEvents = new ArrayList<>();
    private volatile boolean monitoring;

    /** Records the memory used now under {@code eventName}. */
    public void recordMemory(String eventName, boolean constantName) {
      Runtime runtime = Runtime.getRuntime();
      long used = runtime.totalMemory() - runtime.freeMemory();
      String snapshot = eventName + ": " + used + " bytes used of " + runtime.maxMemory();
      synchronized (snapshots) {
        snapshots.add(snapshot);
      }
      Log.d("Primes", snapshot);
      PrimesApi target = primesApi;
      if (target != null) {
        target.recordEvent(eventName, constantName);
      }
    }

    /** Starts the memory monitor: a snapshot is recorded at once, later ones by the callers. */
    public void startMemoryMonitor() {
      if (!monitoring) {
        monitoring = true;
        recordMemory("memory_monitor_start", true);
      }
    }

    /** Records the measures of one finished HTTP request (no server: they are logged and kept). */
    public void recordNetwork(UrlInfo event) {
      if (event == null) {
        return;
      }
      String record = event.url + ": status " + event.statusCode + ", " + event.responseSize
          + " bytes in " + event.duration + " ms, " + event.contentType;
      synchronized (networkEvents) {
        networkEvents.add(record);
      }
      Log.d("Primes", record);
      PrimesApi target = primesApi;
      if (target != null) {
        target.recordNetworkEvent(event);
      }
    }

    /** The HTTP requests recorded so far. */
    public List<String> getNetworkEvents() {
      synchronized (networkEvents) {
        return new ArrayList<>(networkEvents);
      }
    }

    /** The snapshots recorded so far. */
    public List<String> getSnapshots() {
      synchronized (snapshots) {
        return new ArrayList<>(snapshots);
      }
    }
  }
}
