package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.tracker.Tracker;

/**
 * Sends events for one UI session created when the tracker is built.
 */
@Deprecated
public final class UiAnalyticsTracker {
    public final TrackerSession session = TrackerSession.forSessionType(Tracker.TrackerSessionType.UI);
    public final Tracker tracker;

    public UiAnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Returns only once no other thread holds this object's lock, such as one inside endSession.
     */
    public final void awaitIdle() {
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
        // A null name throws before anything is sent.
        if (str == null) {
            throw new NullPointerException();
        }
        tracker.trackIntentEvent(trackerSession, new ImpressionDescriptor(str, 1708, -1, null), intent);
    }

    public final void sendTimeSpanEvent(String str, String str2, String str3, Long l) {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = str;
        builder.action = str2;
        // The value is set only when one is given; the label is always set.
        if (l != null) {
            builder.label = str3;
            builder.value = l;
        } else {
            builder.label = str3;
        }
        this.tracker.trackEventWithParams(this.session, builder.build());
    }

    public final void sendTimeSpan(Object obj, String str, String str2) {
        Tracker tracker = this.tracker;
        TrackerSession trackerSession = this.session;
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.category = "timeSpan";
        builder.action = str;
        builder.label = str2;
        tracker.trackEventFor(obj, trackerSession, builder.build());
    }

    /**
     * Locked so awaitIdle can wait for a session end already in progress.
     */
    public final void endSession() {
        synchronized (this) {
            this.tracker.trackEvent(this.session);
        }
    }
}
