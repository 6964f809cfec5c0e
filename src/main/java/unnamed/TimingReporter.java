/*
 * Reports and then empties the timings collected in a TimingContext, and must run on the main
 * thread. For each map entry it sends two events through the context's tracker, both using the
 * context's category and the entry key as label. The first event uses the context's action and the
 * pair's first value, and the second uses the context's label as action and the pair's second
 * value. Example: entry load mapped to (120, 45) yields events (category, action, load, 120) and
 * (category, label, load, 45).
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Iterator;
import java.util.Map;

/**
 * Runnable for posting logging data.
 */
public final class TimingReporter implements Runnable {
  private TimingContext context;

  public TimingReporter(TimingContext context) {
    this.context = context;
  }

  @Override
  public final void run() {
    TimingContext context = this.context;
    boolean isMainThread = MainThreadUtils.isMainThread();
    Thread currentThread = Thread.currentThread();
    Thread mainThread = MainThreadUtils.mainThread;
    // Off the main thread it throws before sending anything, so the timings stay in place.
    if (!isMainThread) {
      throw new IllegalStateException(Preconditions.format(
          "Not on UI thread. Current thread=%s, UI thread=%s",
          new Object[] {currentThread, mainThread}));
    }
    Iterator<Map.Entry<String, Pair<Long, Long>>> iter = context.timings.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Pair<Long, Long>> entry = iter.next();
      Tracker tracker = context.tracker;
      TrackerSession session = context.session;
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      String category = context.category;
      String action = context.action;
      builder.category = category;
      builder.action = action;
      String key = entry.getKey();
      Long span = entry.getValue().first;
      builder.label = key;
      builder.value = span;
      TrackerEvent event = builder.build();
      tracker.trackEventWithParams(session, event);
      tracker = context.tracker;
      session = context.session;
      builder = new TrackerEventBuilder.Builder();
      category = context.category;
      action = context.label;
      builder.category = category;
      builder.action = action;
      key = entry.getKey();
      span = entry.getValue().second;
      builder.label = key;
      builder.value = span;
      event = builder.build();
      tracker.trackEventWithParams(session, event);
    }

    // Clearing after the loop reports each entry once; entries added later go out on the next run.
    context.timings.clear();
  }
}
