package unnamed;

import android.os.SystemClock;

/**
 * One client-side timing (CSI) event of an action, such as "edit.ad": started when the timed work
 * begins; its elapsed time is what gets reported.
 */
public final class CsiEvent {
  public final String actionName;
  public final String eventName;
  /** When the event was last started, in elapsed-realtime milliseconds; -1 before the first start. */
  public long startTime = -1L;

  public CsiEvent(String actionName, String eventName) {
    this.actionName = actionName;
    this.eventName = eventName;
  }

  /** Starts (or restarts) timing the event. */
  public final void start() {
    startTime = SystemClock.elapsedRealtime();
  }

  /** Milliseconds since the last start; -1 when the event was never started. */
  public final long elapsedMillis() {
    return startTime < 0 ? -1L : SystemClock.elapsedRealtime() - startTime;
  }

  @Override
  public final String toString() {
    return actionName + "." + eventName;
  }
}
