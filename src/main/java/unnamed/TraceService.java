package unnamed;

import android.app.Application;
import android.os.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * Primes' memory-event service: {@link #record} takes a memory snapshot of this process under an
 * event name and keeps it as a {@link MetricEvent}; {@link #dispatch} sends the kept events
 * through the transmitter. One instance per process, made by the first {@link #getInstance}.
 */
final class TraceService {
  private static TraceService instance;

  private final MetricTransmitter transmitter;
  private final Application application;
  private final TracingConfig config;
  private final List<MetricEvent> pending = new ArrayList<>();

  private TraceService(MetricTransmitter transmitter, Application application, TracingConfig config) {
    this.transmitter = transmitter;
    this.application = application;
    this.config = config;
  }

  static synchronized TraceService getInstance(
      MetricTransmitter transmitter, Application application, TracingConfig config) {
    if (instance == null) {
      instance = new TraceService(transmitter, application, config);
    }
    return instance;
  }

  /**
   * Records the memory this process uses now under {@code eventName} ({@code eventCode} says what
   * kind of memory event it is; 0 for a named one).
   */
  void record(String eventName, boolean constantName, int eventCode, String activityName,
      Snapshot extension) {
    Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
    Debug.getMemoryInfo(memoryInfo);
    MetricEvent.MemoryStats stats = new MetricEvent.MemoryStats();
    stats.dalvikPssKb = memoryInfo.dalvikPss;
    MetricEvent.MemoryUsage usage = new MetricEvent.MemoryUsage();
    usage.memoryStats = stats;
    MetricEvent.ProcessInfo processInfo = new MetricEvent.ProcessInfo();
    processInfo.processName = application.getApplicationInfo().processName;
    MetricEvent.ProcessStats processStats = new MetricEvent.ProcessStats();
    processStats.processInfo = processInfo;
    MetricEvent.MemoryMetric memory = new MetricEvent.MemoryMetric();
    memory.memoryUsage = usage;
    memory.processStats = processStats;
    memory.memoryEventCode = eventCode;
    MetricEvent event = new MetricEvent();
    event.eventName = eventName;
    event.memoryMetric = memory;
    synchronized (pending) {
      pending.add(event);
    }
  }

  /** Sends the events recorded so far, oldest first, and forgets them. */
  void dispatch() {
    List<MetricEvent> events;
    synchronized (pending) {
      events = new ArrayList<>(pending);
      pending.clear();
    }
    for (MetricEvent event : events) {
      transmitter.send(event);
    }
  }
}
