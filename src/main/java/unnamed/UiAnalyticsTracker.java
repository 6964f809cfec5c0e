/*
 * Sends analytics events through a Tracker under one UI session created with this object. It sends
 * four kinds: events carrying a custom dimension, intent impressions, category/action/label/value
 * events, and timeSpan events tied to an object. endSession tracks the session while holding this
 * object's lock, and awaitIdle only acquires and releases that lock.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.tracker.Tracker;

@Deprecated
public final class UiAnalyticsTracker {
    public final TrackerSession session = TrackerSession.forSessionType(Tracker.TrackerSessionType.UI);
    public final Tracker tracker;

    public UiAnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public final void awaitIdle() {
        // Returns once no other thread holds this object's monitor, for example one inside
        // endSession.
        synchronized (this) {
        }
    }

    public final void sendEvent(String str) {
        Tracker tracker = this.tracker;
        TrackerSession trackerSession = this.session;
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.customDimension = str;
        tracker.trackEventWithParams(trackerSession, builder.build());
    }

    public final void sendIntentEvent(String str, Intent intent) {
        Tracker tracker = this.tracker;
        TrackerSession trackerSession = this.session;
        // A null name fails before anything is sent.
        if (str == null) {
            throw new NullPointerException();
        }
        tracker.trackIntentEvent(trackerSession, new ImpressionDescriptor(str, 1708, -1, null), intent);
    }

    public final void sendTimeSpanEvent(String eventCategory, String eventAction, String eventLabel, Long eventValue) {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = eventCategory;
        builder.action = eventAction;
        // The label is set either way; the value is set only when non-null, so a null value leaves
        // the builder's default.
        if (eventValue != null) {
            builder.label = eventLabel;
            builder.value = eventValue;
        } else {
            builder.label = eventLabel;
        }
        this.tracker.trackEventWithParams(this.session, builder.build());
    }

    public final void sendTimeSpan(Object obj, String eventAction, String eventLabel) {
        Tracker tracker = this.tracker;
        TrackerSession trackerSession = this.session;
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = "timeSpan";
        builder.action = eventAction;
        builder.label = eventLabel;
        // Unlike sendTimeSpanEvent, this ties the event to obj and always uses the timeSpan
        // category.
        tracker.trackEventFor(obj, trackerSession, builder.build());
    }

    public final void endSession() {
        synchronized (this) {
            this.tracker.trackEvent(this.session);
        }
    }
}
