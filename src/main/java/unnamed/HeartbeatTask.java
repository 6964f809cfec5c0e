/*
 * Sends a heartbeat impression (code 1153) for a session on the tracker's executor. Holding the
 * logger's lock, it marks the session in progress, builds the heartbeat from the previous event's
 * sequence number and time, and then advances the session's counters. A session whose logger is
 * already complete gets no heartbeat.
 */
package unnamed;

import com.google.android.libraries.rocket.impressions.Session;

final class HeartbeatTask implements Runnable {

    private ImpressionsTracker tracker;

    private TrackerSession impression;

    HeartbeatTask(ImpressionsTracker tracker, TrackerSession impression) {
        this.tracker = tracker;
        this.impression = impression;
    }

    @Override
    public final void run() {
        ImpressionsTracker tracker = this.tracker;
        TrackerSession impression = this.impression;
        if (impression == null) {
            throw new NullPointerException();
        }
        // Creates the session's logger through SessionLoader if the cache has none.
        ImpressionLogger impressionLogger = tracker.sessionCache
                .getUnchecked(impression);
        // The lock keeps the read-then-update of the sequence counters atomic with respect to
        // other code that holds the same lock.
        synchronized (impressionLogger.lock) {
            // Returns before the status change, so a completed session stays as it is.
            if (impressionLogger.isComplete()) {
                return;
            }
            impressionLogger.setStatus(Session.Status.IN_PROGRESS, "sendHeartbeat");
            Clock templateRecord = impressionLogger.clock;
            // Read before the counters move, so the heartbeat refers to the event logged before
            // it.
            long previousSequenceNumber = impressionLogger.session.previousSequenceNumber;
            long previousEventTime = impressionLogger.session.previousEventTime;
            // Generate and send the heartbeat.
            LogEvent heartbeat = LogEvent.create(templateRecord,
                    1153L, Long.valueOf(previousSequenceNumber),
                    Long.valueOf(previousEventTime));
            Session session = impressionLogger.session;
            // Only an instant timing record (mode 1) has the single timestamp used below as the
            // event time.
            if (heartbeat.record.profile.mode.intValue() != 1) {
                String valueOf = String.valueOf(heartbeat.record.profile.mode);
                throw new IllegalStateException(
                        new StringBuilder(43 + String.valueOf(valueOf).length())
                                .append("not an instant timing impression; instead: ")
                                .append(valueOf).toString());
            }
            long eventEndTime = heartbeat.record.profile.timestamp.value;

            // Example: with nextSequenceNumber 5, previous becomes 5, the heartbeat gets sequence
            // 5 and next becomes 6.
            session.previousSequenceNumber = session.nextSequenceNumber;
            session.previousEventTime = eventEndTime;
            long sequenceNumber = session.nextSequenceNumber;
            session.nextSequenceNumber = 1 + sequenceNumber;
            heartbeat.record.sequenceNumber = sequenceNumber;
            impressionLogger.log(heartbeat, true);
        }
    }

}
