package unnamed;

import android.os.Parcelable;
import android.util.Log;

import com.google.android.libraries.rocket.impressions.Session;

/**
 * Logs the impressions of one session to a sink. Each event logged gets the session's next
 * sequence number and points back at the event before it; nothing is logged once the session has
 * ended. All state changes happen under {@link #lock}.
 */
public final class ImpressionLogger {

  private static final String TAG = "ImpressionLogger";

  public final Object lock = new Object();
  public final Clock clock;
  public final LogSink sink;
  public final Session session;
  /** When true, session info merged in later must not contradict what the session holds. */
  public final boolean checkConflicts;
  private boolean ended;
  private boolean started;

  public ImpressionLogger(Clock clock, LogSink sink, Session session, boolean checkConflicts) {
    this.clock = clock;
    this.sink = sink;
    this.session = session;
    this.checkConflicts = checkConflicts;
  }

  /** Starts a new session; a session that was started before can't start again. */
  public final void start() {
    synchronized (lock) {
      assertStatus(Session.Status.NOT_STARTED, "start");
      session.sessionInfo.startTime = clock.read();
      session.status = Session.Status.IN_PROGRESS;
      started = true;
    }
  }

  /** True once this logger has started a session; such a logger can't resume a paused one. */
  public final boolean hasStarted() {
    synchronized (lock) {
      return started;
    }
  }

  public final void assertStatus(Session.Status expected, String operation) {
    synchronized (lock) {
      if (session.status != expected) {
        throw new IllegalStateException(String.format("%s needs a session %s, but it is %s",
            operation, expected, session.status));
      }
    }
  }

  public final void setStatus(Session.Status status, String operation) {
    synchronized (lock) {
      if (ClientLogging.debugLogging) {
        Log.d(TAG, String.format("%s: %s -> %s", operation, session.status, status));
      }
      session.status = status;
    }
  }

  /** True once the session has ended; nothing more is logged then. */
  public final boolean isComplete() {
    synchronized (lock) {
      return ended;
    }
  }

  /** Numbers the event as the session's next and logs it. */
  public final void log(LogEvent event) {
    log(event, false);
  }

  /**
   * Logs the event; {@code numbered} says the caller has already given it its sequence number and
   * moved the session's numbering on.
   */
  public final void log(LogEvent event, boolean numbered) {
    synchronized (lock) {
      if (ended) {
        return;
      }
      if (!numbered) {
        long sequenceNumber = session.nextSequenceNumber;
        if (session.previousSequenceNumber >= 0) {
          event.record.previousSequenceNumber = session.previousSequenceNumber;
          event.record.previousEventTime = session.previousEventTime;
        }
        event.record.sequenceNumber = sequenceNumber;
        session.previousSequenceNumber = sequenceNumber;
        session.previousEventTime = event.eventTime();
        session.nextSequenceNumber = sequenceNumber + 1;
      }
      sink.write(session.sessionInfo, session.info, event.record);
    }
  }

  /** Pauses the session and returns it, for a new logger to resume. */
  public final Parcelable pauseSession() {
    synchronized (lock) {
      assertStatus(Session.Status.IN_PROGRESS, "pauseSession");
      session.status = Session.Status.PAUSED;
      sink.flush();
      return session;
    }
  }

  /** Ends the session and sends what is left; later calls do nothing. */
  public final void endSession() {
    synchronized (lock) {
      if (ended) {
        return;
      }
      ended = true;
      session.status = Session.Status.ENDED;
      sink.flush();
    }
  }
}
