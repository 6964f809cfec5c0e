/*
 * Implements the Tracker interface over the set given to the constructor, which is stored as
 * handed in rather than copied. The calls run one after another on the caller's thread, so if one
 * tracker throws, the trackers after it never get that call.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The app's tracker: it hands each call on to every tracker of the set, in the set's order. An
 * event counts as tracked when any of them tracks it.
 */
public final class TrackerFanOut implements Tracker {

  private final Set<Tracker> trackers;

  public TrackerFanOut(Set<Tracker> trackers) {
    // An empty set is allowed: each call then does nothing, and isTracked returns false.
    if (trackers == null) {
      throw new NullPointerException();
    }
    this.trackers = trackers;
  }

  @Override
  public final void trackEvent(TrackerSession session) {
    for (Tracker tracker : trackers) {
      tracker.trackEvent(session);
    }
  }

  @Override
  public final void trackEventWithParams(TrackerSession session, TrackerEvent event) {
    for (Tracker tracker : trackers) {
      tracker.trackEventWithParams(session, event);
    }
  }

  @Override
  public final void trackEventDelayed(TrackerSession session, TrackerEvent event, long delay,
      TimeUnit timeUnit) {
    for (Tracker tracker : trackers) {
      // Delay and unit pass through unchanged, and each tracker does its own delaying.
      tracker.trackEventDelayed(session, event, delay, timeUnit);
    }
  }

  @Override
  public final void trackIntentEvent(TrackerSession session, ImpressionDescriptor descriptor,
      Intent intent) {
    for (Tracker tracker : trackers) {
      tracker.trackIntentEvent(session, descriptor, intent);
    }
  }

  @Override
  public final void register(Object token) {
    for (Tracker tracker : trackers) {
      // The same token goes to every tracker, so later trackEventFor and unregister calls find it
      // in each one.
      tracker.register(token);
    }
  }

  @Override
  public final void trackEventFor(Object token, TrackerSession session, TrackerEvent event) {
    for (Tracker tracker : trackers) {
      tracker.trackEventFor(token, session, event);
    }
  }

  @Override
  public final boolean isTracked(TrackerEvent event) {
    for (Tracker tracker : trackers) {
      // Stops at the first true, and the remaining trackers are not asked.
      if (tracker.isTracked(event)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void unregister(Object token) {
    for (Tracker tracker : trackers) {
      tracker.unregister(token);
    }
  }
}
