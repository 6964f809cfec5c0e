/*
 * Tracker that accepts every event and, in each callback, packs its inputs into a local argument
 * array without emitting anything. Only trackIntentEvent does real work: it renders the intent as
 * a string of its component and extras, and carries on when the extras fail to read.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds log arguments for each event, but records nothing.
 */
@Singleton
public final class LoggerTracker implements Tracker {

  @Inject
  public LoggerTracker() {}

  @Override
  public boolean isTracked(TrackerEvent event) {
    // Every event counts as tracked, so callers never filter an event out because of this tracker.
    return true;
  }

  @Override
  public void trackEvent(TrackerSession trackerSession) {
    Object[] logArgs = {trackerSession};
  }

  @Override
  public void trackEventWithParams(TrackerSession trackerSession, TrackerEvent event) {
    Object[] logArgs = {event, trackerSession};
  }

  @Override
  public void trackEventFor(Object component, TrackerSession trackerSession, TrackerEvent event) {
    Object[] logArgs = {component, event, trackerSession};
  }

  @Override
  public void trackEventDelayed(TrackerSession trackerSession, TrackerEvent event,
      long delay, TimeUnit timeUnit) {
    // The delay is converted to milliseconds; for example, 2 SECONDS becomes 2000.
    Object[] logArgs = {event, TimeUnit.MILLISECONDS.convert(delay, timeUnit), trackerSession};
  }

  @Override
  public void trackIntentEvent(
      TrackerSession trackerSession, ImpressionDescriptor gaDesc, Intent intent) {
    // Stays null when no intent is given, and that null goes into the argument array.
    String intentToString = null;
    if (intent != null) {
      // The helper keeps a linked list of name/value holders; each new holder is linked after
      // holderTail and becomes the new tail, which keeps insertion order.
      MoreObjects.ToStringHelper db = new MoreObjects.ToStringHelper(Intent.class.getSimpleName());
      ComponentName component = intent.getComponent();
      MoreObjects.ToStringHelper.ValueHolder componentHolder = new MoreObjects.ToStringHelper.ValueHolder();
      db.holderTail.next = componentHolder;
      db.holderTail = componentHolder;
      componentHolder.value = component;
      // The component is added first, under the name cmp, before any extras.
      componentHolder.name = "cmp";
      try {
        Bundle extras = intent.getExtras();
        if (extras != null) {
          for (String key : extras.keySet()) {
            Object value = extras.get(key);
            MoreObjects.ToStringHelper.ValueHolder extraHolder = new MoreObjects.ToStringHelper.ValueHolder();
            db.holderTail.next = extraHolder;
            db.holderTail = extraHolder;
            extraHolder.value = value;
            if (key == null) {
              throw new NullPointerException();
            }
            extraHolder.name = key;
          }
        }
      } catch (IllegalArgumentException e) {
        if (5 >= LogConfig.level) {
          Log.w("LoggerTracker", String.format(Locale.US, "Unable to read intent extras"), e);
        }
      }
      intentToString = db.toString();
    }
    Object[] logArgs = {gaDesc, intentToString, trackerSession};
  }

  @Override
  public void register(Object impressionReference) {
    Object[] logArgs = {impressionReference};
  }

  @Override
  public void unregister(Object impressionReference) {
    Object[] logArgs = {impressionReference};
  }
}
