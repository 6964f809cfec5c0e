/*
 * Sends timing values as UI-session tracker events.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

public final class TrackerEvents {
    /**
     * The given code becomes the impression code, and the long becomes the routing timestamp
     * through a DurationWriter.
     */
    public static void sendTiming(Tracker tracker, int i, long j) {
        TrackerSession forSessionType = TrackerSession.forSessionType(Tracker.TrackerSessionType.UI);
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = i;
        tracker.trackEventWithParams(forSessionType, builder.addModifier(new DurationWriter(j)).build());
    }
}
