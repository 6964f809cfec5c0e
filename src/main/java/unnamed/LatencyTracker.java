package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named user-visible events, such as a folder navigation, from when they start until the
 * screen shows their result.
 */
public final class LatencyTracker {
    private final Map<String, Long> startTimes = new HashMap<>();

    /** Notes that the named event starts now; a second start restarts it. */
    public final synchronized void startEvent(String name) {
        startTimes.put(name, SystemClock.elapsedRealtime());
    }

    /**
     * Ends the named event and returns how long it took in milliseconds, or -1 when it was not
     * started.
     */
    public final synchronized long endEvent(String name) {
        Long start = startTimes.remove(name);
        return start == null ? -1L : SystemClock.elapsedRealtime() - start;
    }
}
