/*
 * Tracker that records events by appending them, stamped with the current time, to a public
 * concurrent queue; register, unregister and the session-only trackEvent do nothing. An intent
 * event is first turned into an event by its ImpressionDescriptor.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Date;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Queues events with a timestamp, but does not emit them.
 */
@Singleton
public final class QueueingTracker implements Tracker {

  /**
   * A concurrent queue, so other threads can read or drain it while events are added; entries stay
   * in arrival order.
   */
  public final Queue<EventStamp> queue = new java.util.concurrent.ConcurrentLinkedQueue<>();
  public final CacheHolder helper = new CacheHolder();

  @Inject
  public QueueingTracker() {}

  @Override
  public void register(Object o) {
    // do nothing
  }

  @Override
  public void unregister(Object o) {
    // do nothing
  }

  @Override
  public boolean isTracked(TrackerEvent e) {
    return true;
  }

  @Override
  public void trackEvent(TrackerSession src) {
    // do nothing
  }

  @Override
  public void trackEventWithParams(TrackerSession src, TrackerEvent ev) {
    enqueue(ev);
  }

  @Override
  public void trackEventDelayed(TrackerSession src, TrackerEvent ev, long d, TimeUnit t) {
    enqueue(ev);
  }

  @Override
  public void trackEventFor(Object o, TrackerSession src, TrackerEvent ev) {
    enqueue(ev);
  }

  @Override
  public void trackIntentEvent(TrackerSession src, ImpressionDescriptor desc, Intent intent) {
    enqueue(desc.buildEvent(intent, null));
  }

  private void enqueue(TrackerEvent ev) {
    // Locking on this makes stamping and adding one step, so queue order matches stamp order
    // across threads; a null event throws before anything is added.
    synchronized (this) {
      if (ev == null) {
        throw new NullPointerException();
      }
      queue.add(new EventStamp(new Date(), ev));
    }
  }

}
