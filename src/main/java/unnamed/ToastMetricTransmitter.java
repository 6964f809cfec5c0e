/*
 * Turns a metric event into a one-line summary and posts it, wrapped in a MetricToastRunnable, to
 * a handler on the main looper. Each metric kind present overwrites the message, so only the last
 * matching check counts. The checks run in the order timer, memory, crash, package, network, jank,
 * PrimesStats, battery.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ToastMetricTransmitter implements MetricTransmitter {
  public final Context context;
  private Handler handler;

  public ToastMetricTransmitter(Context context) {
    this.context = context;
    // The handler is bound to the main looper, so send may be called from any thread while the
    // runnable runs on the main thread.
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void send(MetricEvent metric) {
    int pid = android.os.Process.myPid();
    new StringBuilder(22 + String.valueOf(metric).length())
        .append("process: ")
        .append(pid)
        .append(", ")
        .append(String.valueOf(metric));
    // An event with none of the checked metrics posts an empty message.
    String message = "";
    if (metric.timerMetric != null && metric.timerMetric.durationMs != null) {
      message =
          String.format("Timer metric of duration= %d is recorded for event: %s.",
              new Object[] {metric.timerMetric.durationMs, metric.eventName});
    }
    // The memory text names the memory event code when it is nonzero and the event name otherwise,
    // then appends the process name if one is set.
    if (metric.memoryMetric != null) {
      message = String.format("Memory metric is recorded, dalvikPss= %d(kb) for ",
          new Object[] {metric.memoryMetric.memoryUsage.memoryStats.dalvikPssKb})
          + (metric.memoryMetric.memoryEventCode != 0
          ? String.valueOf(String.format("MemoryEventCode: %s ",
              new Object[] {metric.memoryMetric.memoryEventCode}))
          : String.valueOf(String.format("event: %s ", new Object[] {metric.eventName})));
      if (metric.memoryMetric.processStats.processInfo.processName != null) {
        message = String.valueOf(message) + "process : "
            + metric.memoryMetric.processStats.processInfo.processName;
      }
    }
    // A crash metric counts only when hasCrashed is true; otherwise the earlier message stays.
    if (metric.crashMetric != null && metric.crashMetric.hasCrashed) {
      message = "Crash event has been recorded";
    }
    if (metric.packageMetric != null) {
      String packageMetricText = String.valueOf(metric.packageMetric.toString());
      // An empty package text yields just the label.
      message = packageMetricText.length() != 0
          ? "Package metric: ".concat(packageMetricText)
          : new String("Package metric: ");
    }
    // Downloaded and uploaded bytes are summed over all events, while latency keeps only the last
    // non-null value; events with 100 and 50 bytes downloaded and latencies of 20 then 30 ms give
    // 150 bytes and 30 ms.
    if (metric.networkMetric != null && metric.networkMetric.networkEvents != null) {
      long latencyMs = 0;
      long bytesUploaded = 0;
      long bytesDownloaded = 0;
      for (NetworkEvent networkEvent : metric.networkMetric.networkEvents) {
        if (networkEvent.bytesDownloaded != null) {
          bytesDownloaded += networkEvent.bytesDownloaded.intValue();
        }
        if (networkEvent.bytesUploaded != null) {
          bytesUploaded += networkEvent.bytesUploaded.intValue();
        }
        if (networkEvent.latencyMs != null) {
          latencyMs = networkEvent.latencyMs.intValue();
        }
      }
      message =
          String.format("Network metric is recorded, total bytes downloaded: %d, total bytes"
              + " uploaded: %d, latency: %s ms",
              new Object[] {bytesDownloaded, bytesUploaded, latencyMs});
    }
    if (metric.jankMetric != null) {
      // A null janky frame count produces an error message naming the event instead of the frame
      // statistics.
      message =
          metric.jankMetric.jankyFrameCount == null
              ? String.format("Jank metric error: Number of janky frames is null for event: %s",
              new Object[] {metric.eventName})
              : String.format("Jank metric with total number of janky frames: %d, total number"
                      + " of rendered frames: %d, maximum frame render time: %d ms, and total recording time:"
                      + " %d ms recorded for event: %s.",
                  new Object[] {metric.jankMetric.jankyFrameCount,
                      metric.jankMetric.renderedFrameCount, metric.jankMetric.maxRenderTimeMs,
                      metric.jankMetric.recordingTimeMs, metric.eventName});
    }
    if (metric.primesStats != null) {
      message =
          new StringBuilder(30).append("PrimesStats event: ").append(metric.primesStats.eventType)
              .toString();
    }
    // Because it is checked last, this wins: an event carrying both a timer and a battery metric
    // is reported only as a battery metric.
    if (metric.batteryMetric != null) {
      message =
          String.format("Battery metric for %d ms",
              new Object[] {metric.batteryMetric.batteryStats.durationMs});
    }

    handler.post(new MetricToastRunnable(this, message));
  }
}
