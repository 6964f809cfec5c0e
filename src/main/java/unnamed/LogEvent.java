package unnamed;

import com.google.android.libraries.docs.time.Clocks;

/**
 * One impression on its way to a logger: the record that is logged, and the clock its times are
 * read from. An instant impression has one time; a span has a start and, once
 * {@link #finish} runs, an end.
 */
public final class LogEvent {

  public final Clock clock;
  public final ItemEntry record = new ItemEntry();

  public LogEvent() {
    this(Clocks.WALL);
  }

  public LogEvent(Clock clock) {
    this.clock = clock;
  }

  /**
   * An instant impression with {@code impressionCode}, stamped now, that follows the event with
   * {@code previousSequenceNumber} logged at {@code previousEventTime} (either may be null).
   */
  public static LogEvent create(Clock clock, long impressionCode, Long previousSequenceNumber,
      Long previousEventTime) {
    LogEvent event = new LogEvent(clock);
    event.record.impressionCode = (int) impressionCode;
    event.record.impressionCodeValue = impressionCode;
    event.record.previousSequenceNumber = previousSequenceNumber;
    event.record.previousEventTime = previousEventTime;
    event.record.profile = new ProfileMessage();
    event.record.profile.mode = 1;
    event.record.profile.timestamp = new ProfileMessage.Timestamp();
    event.record.profile.timestamp.value = clock.read();
    return event;
  }

  /** A new event on the same clock with a copy of this one's record. */
  public final LogEvent copy() {
    LogEvent copy = new LogEvent(clock);
    byte[] bytes = Message2.toByteArray(record);
    Message2.mergeFrom(copy.record, bytes, 0, bytes.length);
    return copy;
  }

  /** Ends a span impression now; its start was set when it began. */
  public final void finish() {
    if (record.profile == null) {
      record.profile = new ProfileMessage();
    }
    if (record.profile.range == null) {
      record.profile.range = new ProfileMessage.Range2();
    }
    record.profile.mode = 2;
    record.profile.range.end = clock.read();
  }

  /** The time the impression happened or ended; -1 when it has none. */
  public final long eventTime() {
    ProfileMessage profile = record.profile;
    if (profile != null) {
      if (profile.range != null && profile.range.end != null) {
        return profile.range.end;
      }
      if (profile.timestamp != null && profile.timestamp.value != null) {
        return profile.timestamp.value;
      }
      if (profile.range != null && profile.range.start != null) {
        return profile.range.start;
      }
    }
    return -1L;
  }
}
