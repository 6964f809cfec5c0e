/*
 * Turns log lines and named counters into batches of stat entries, sending each batch as one
 * metric event whenever the sink state is not disabled. Counters live in entries and are reset
 * after each flush. When asked to upload, flush also checks the config and the time since the last
 * upload, and may register a screen on/off receiver.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects per-name counters and log lines and sends them to the sink as metric events.
 */
public final class StatsReporter {
    private ReportingConfig config;
    public final Map<String, ReportingConfig.Counter> entries;
    private EventSink sink;

    public StatsReporter(ReportingConfig config, EventSink sink) {
        this.config = config;
        this.entries = new HashMap<String, ReportingConfig.Counter>();
        if (sink == null) {
            throw new NullPointerException();
        }
        this.sink = sink;
    }

    /**
     * Each line becomes one entry with count 1, named by its text before the first newline. For
     * example, "Boom\nat x" is named "Boom" and keeps the full text as details. An empty list
     * sends nothing.
     */
    public final void sendLogLines(List<String> lines) {
        List<StatEntry> stats = new ArrayList<StatEntry>();
        for (String line : lines) {
            StatEntry stat = new StatEntry();
            final int newlineIndex = line.indexOf('\n');
            stat.name = (newlineIndex < 0) ? line : line.substring(0, newlineIndex);
            stat.details = line;
            stat.count = 1;
            stats.add(stat);
        }
        if (!stats.isEmpty()) {
            MetricEvent event = new MetricEvent();
            event.statBatch = new StatBatch();
            event.statBatch.entries = stats.toArray(new StatEntry[stats.size()]);
            if (!sink.state.isDisabled()) sink.send(event);
        }
    }

    public final void flush(boolean uploadStats) {
        List<StatEntry> stats = new ArrayList<StatEntry>();
        for (Map.Entry<String, ReportingConfig.Counter> entry : entries.entrySet()) {
            String key = entry.getKey();
            ReportingConfig.Counter value = entry.getValue();
            // Only counters with activity are reported. They are zeroed whether or not the sink
            // accepts the event, and they stay in the map for later increments.
            if (value.count > 0 || value.extraCount > 0) {
                StatEntry stat = new StatEntry();
                stat.name = key;
                stat.count = value.count;
                stat.extraCount = value.extraCount;
                stats.add(stat);
                value.count = 0;
                value.extraCount = 0;
            }
        }
        if (!stats.isEmpty()) {
            MetricEvent event = new MetricEvent();
            event.statBatch = new StatBatch();
            event.statBatch.entries = stats.toArray(new StatEntry[stats.size()]);
            if (!sink.state.isDisabled()) sink.send(event);
        }
        if (uploadStats) {
            if (config.enabled && !config.settings.restricted && config.settings.uploadEnabled) {
                // A stored time of 0 allows an immediate attempt. Otherwise 43200000 ms must have
                // passed on the boot-time clock.
                long last = config.lastUploadTime.get();
                // Retry at most once every 12 hours.
                boolean shouldTry = last == 0 || last + 43200000L <= SystemClock.elapsedRealtime();
                if (shouldTry) {
                    // compareAndSet lets only one caller register the receiver until the flag is
                    // cleared again.
                    if (config.receiverRegistered.compareAndSet(false, true)) {
                        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
                        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                        config.context.registerReceiver(config.new ScreenReceiver(), intentFilter);
                    }
                }
            }
        }
    }
}
