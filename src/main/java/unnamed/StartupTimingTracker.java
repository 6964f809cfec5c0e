/*
 * Records startup timing spans measured from the moment this object is built, on both the thread
 * CPU clock and the elapsed wall clock. reportTimings sends each ApplicationStartupEvent at most
 * once, as two timeSpan events: one named after the event and one with "Wall" appended. It then
 * tracks the UI session.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.analytics.ApplicationStartupEvent;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StartupTimingTracker {
    private long startRealTime;
    private long startThreadTime;
    public boolean timingEnabled;
    private Set<ApplicationStartupEvent> reportedEvents = EnumSet.noneOf(ApplicationStartupEvent.class);

    public StartupTimingTracker() {
        // Both baselines are taken here, so callers must pass end times from the same clocks:
        // currentThreadTimeMillis on this constructing thread, and elapsedRealtime.
        this.startThreadTime = SystemClock.currentThreadTimeMillis();
        this.startRealTime = SystemClock.elapsedRealtime();
    }

    public final void reportTimings(Tracker tracker, ApplicationStartupEvent startupEvent, long endThread, long endReal) {
        boolean shouldReport;
        // Reporting is skipped only when timing is off while global tracking is on; with tracking
        // off, events are reported regardless of timingEnabled.
        if (!this.timingEnabled && TrackingState.enabled) {
            shouldReport = false;
        } else {
            shouldReport = true;
        }
        // add returns false for an event already reported, so repeat reports of the same event
        // send nothing.
        if (shouldReport && this.reportedEvents.add(startupEvent)) {
            if (tracker == null) {
                throw new NullPointerException();
            }
            String spanName = startupEvent.eventName;
            TrackerSession trackerSession = TrackerSession.forSessionType(Tracker.TrackerSessionType.UI);
            try {
                TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
                builder.category = "timeSpan";
                builder.action = spanName;
                // The thread span is endThread minus the thread-time baseline. Example: a baseline
                // of 200 and endThread of 450 report 250 ms.
                tracker.trackEventDelayed(trackerSession, builder.build(), endThread - this.startThreadTime, TimeUnit.MILLISECONDS);
                TrackerEventBuilder.Builder builder2 = new TrackerEventBuilder.Builder();
                String valueOf = String.valueOf(spanName);
                String valueOf2 = String.valueOf("Wall");
                String wallSpanName = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
                builder2.category = "timeSpan";
                builder2.action = wallSpanName;
                String valueOf3 = String.valueOf(spanName);
                String valueOf4 = String.valueOf("Wall");
                if (valueOf4.length() != 0) {
                    valueOf3.concat(valueOf4);
                } else {
                    new String(valueOf3);
                }
                // The wall span uses the elapsed-realtime baseline, so it also counts time the
                // thread spent off the CPU.
                tracker.trackEventDelayed(trackerSession, builder2.build(), endReal - this.startRealTime, TimeUnit.MILLISECONDS);
            } finally {
                // The session is tracked in finally, so it is sent even if building or sending a
                // span throws.
                tracker.trackEvent(trackerSession);
            }
        }
    }
}
