package unnamed;

import android.os.SystemClock;

/**
 * A stopwatch started when made: {@link #startTime} is the elapsed-realtime clock's reading at
 * creation, and callers take their durations against it.
 */
public final class RealtimeStopwatch {
  public final long startTime = SystemClock.elapsedRealtime();

  /** Milliseconds since this stopwatch was made. */
  public long elapsed() {
    return SystemClock.elapsedRealtime() - startTime;
  }

  /**
   * A log of timed events: each entry is written as "event:elapsed ms; " against the log's own
   * stopwatch. {@link #toString} gives the whole log.
   */
  public static final class CallbackBuilder {
    public final StringBuffer log = new StringBuffer();
    public final RealtimeStopwatch timer = new RealtimeStopwatch();

    /** Adds an event stamped with the time since the log was started. */
    public CallbackBuilder mark(String event) {
      log.append(event).append(":").append(timer.elapsed()).append("; ");
      return this;
    }

    /** Adds a formatted event stamped with the time since the log was started. */
    public CallbackBuilder appendFormat(String format, Object... args) {
      return mark(String.format(format, args));
    }

    @Override
    public String toString() {
      return log.toString();
    }
  }
}
