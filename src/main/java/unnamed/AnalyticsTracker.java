/*
 * Forwards tracker calls to an EventSink and times how long objects stay registered. register
 * starts a stopwatch for each object in an expiring cache. unregister and trackEventFor both
 * remove that stopwatch through takeTimingRecord, and trackEventFor reports the elapsed
 * milliseconds to the sink twice. Plain events reach the sink as a screen when they carry a custom
 * dimension, and as an event otherwise. Intent events send a referral keyed by the impression's
 * view constant.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracker that sends events to an {@link EventSink} and measures how long registered objects
 * stay registered.
 */
@Singleton
public final class AnalyticsTracker implements Tracker {

  /**
   * Maps each registered object to its stopwatch; entries expire one day after their last access,
   * so an object that is never unregistered or tracked does not keep its entry beyond that.
   */
  private Cache<Object, Stopwatch> timingCache;
  private EventSink sink;

  /**
   * Creates an AnalyticsTracker instance.
   *
   * @param sink The sink to send events to.
   */
  @Inject
  public AnalyticsTracker(EventSink sink) {
    CacheBuilder cacheInstance = new CacheBuilder<>().expireAfterAccess(1L, TimeUnit.DAYS);
    cacheInstance.checkWeightWithWeigher();
    // Rejects a builder with a refresh interval set, since the manual cache built below cannot
    // reload entries.
    if (cacheInstance.refreshNanos != -1L) {
      throw new IllegalStateException(String.valueOf("refreshAfterWrite requires a LoadingCache"));
    }
    this.timingCache = new LocalCache.LocalManualCache(cacheInstance);
    this.sink = sink;
  }

  @Override
  public final void register(Object object) {
    if (this.timingCache.getIfPresent(object) != null) {
      new RuntimeException();
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = object;
    }
    // Putting a new stopwatch replaces any earlier one, so registering the same object twice
    // restarts its timing.
    Stopwatch stopwatch = new Stopwatch().start();
    timingCache.put(object, stopwatch);
  }

  @Override
  public final void unregister(Object object) {
    // Removing the record here means a later trackEventFor for the same object finds nothing to
    // report.
    Stopwatch stopwatch = takeTimingRecord(object);
    if (stopwatch == null) {
      new RuntimeException();
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = object;
    }
  }

  /**
   * Reads and removes the stopwatch as one step under the cache's lock, so two callers of this
   * method cannot both get the same record; returns null when the object was never registered or
   * its entry expired.
   */
  private Stopwatch takeTimingRecord(Object object) {
    synchronized (timingCache) {
      Stopwatch stopwatch = timingCache.getIfPresent(object);
      timingCache.invalidate(object);
      return stopwatch;
    }
  }


  @Override
  public final void trackEventWithParams(TrackerSession trackingSession, TrackerEvent event) {
    // A non-empty custom dimension makes the event a screen view, and its category, action, label
    // and value are then not sent.
    if (!Strings.isNullOrEmpty(event.getCustomDimension())) {
      sink.sendScreen(event.getCustomDimension());
    } else {
      sink.sendEvent(event.getCategory(), event.getAction(), event.getLabel(), event.getValue());
    }
  }

  @Override
  public final void trackEvent(TrackerSession trackingSession) {
    synchronized (this) {
    }
  }

  /**
   * Sends the event with the given delay, converted to milliseconds, as its value.
   */
  @Override
  public final void trackEventDelayed(TrackerSession trackerSession,
      TrackerEvent trackerEvent, long delay, TimeUnit timeUnit) {
    // Example: a delay of 2 with SECONDS is sent as the value 2000.
    this.sink.sendEvent(trackerEvent.getCategory(), trackerEvent.getAction(),
        trackerEvent.getLabel(), Long.valueOf(TimeUnit.MILLISECONDS.convert(delay, timeUnit)));
  }

  @Override
  public final void trackEventFor(Object object, TrackerSession session, TrackerEvent event) {
    Stopwatch stopwatch = takeTimingRecord(object);
    if (stopwatch == null) {
      new RuntimeException();
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = object;
    } else {
      Stopwatch stopped = stopwatch.stop();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long elapsedNanos;
      // A running stopwatch's total is its stored elapsed time plus the ticks since its start; a
      // stopped one holds the whole total in elapsedNanos.
      if (stopped.isRunning) {
        elapsedNanos = stopped.ticker.read() - stopped.startTick + stopped.elapsedNanos;
      } else {
        elapsedNanos = stopped.elapsedNanos;
      }
      // Conversion truncates, e.g. 1,999,999 ns becomes 1 ms.
      long elapsedTime = unit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
      // This first send uses the fixed category timeSpan; the call below sends the same duration
      // again under the event's own category.
      this.sink.sendEvent("timeSpan", event.getAction(), event.getLabel(), Long.valueOf(elapsedTime));
      // Passing MILLISECONDS makes trackEventDelayed's conversion leave the number unchanged, so
      // both sends carry the same value.
      this.trackEventDelayed(session, event, elapsedTime, TimeUnit.MILLISECONDS);
    }

  }

  @Override
  public final void trackIntentEvent(TrackerSession trackerSession,
      ImpressionDescriptor impression, Intent intent) {
    String referrer = null;
    String viewConstant = impression.analyticsViewConstant;
    // Nothing is sent when the impression has no view constant.
    if (!TextUtils.isEmpty(viewConstant)) {
      if (intent != null) {
        referrer = intent.getStringExtra("referrer.string");
      }
      if (!TextUtils.isEmpty(referrer)) {
        this.sink.sendEvent(viewConstant, "referredFrom", referrer, null);
      }
      // The referral is sent even when no referrer was found, in which case referrer is null or
      // empty.
      this.sink.sendReferral(viewConstant, referrer);
    }

  }

  @Override
  public final boolean isTracked(TrackerEvent event) {
    // Only category and action are checked; label and value may be missing.
    return !Strings.isNullOrEmpty(event.getCategory())
        && !Strings.isNullOrEmpty(event.getAction());
  }

}
