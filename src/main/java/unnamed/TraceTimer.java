/*
 * Times one operation from construction to stop() and reports the elapsed time as a tracker timing
 * event. It also opens a platform trace section when the SDK supports it and logging is enabled.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;

import com.google.android.apps.docs.tracker.Tracker;

public final class TraceTimer {
    private int eventCode;
    private String label;
    private long startTime;

    public TraceTimer(int i, String str) {
        // -1 is refused as an event code.
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.startTime = SystemClock.elapsedRealtime();
        this.eventCode = i;
        this.label = str;
        // The same SDK and logging check guards endSection in stop().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
            Trace.beginSection(TraceNames.sectionName(str));
        }
    }

    public final void stop(Tracker tracker) {
        // label is cleared at the end of stop, so a second stop call throws here; each timer is
        // stopped exactly once.
        if (this.label == null) {
            throw new NullPointerException();
        }
        // Elapsed milliseconds are scaled by 1000, so 250 ms is sent as 250000, i.e. microseconds.
        TrackerEvents.sendTiming(tracker, this.eventCode, (SystemClock.elapsedRealtime() - this.startTime) * 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
            Trace.endSection();
        }
        this.label = null;
    }
}
