package unnamed;

import java.util.Arrays;

/**
 * Utilities used to hsndle payloads used in notifications.
 *
 */
public final class NotificationTimes {

  /**
   * Find the maximum timestamp of the given list of {@link AccessRequestPayload}s, returning 0 if none
   * has a timestamp.
   */
  public static long maxKpdTimestamp(final Iterable<AccessRequestPayload> records) {
    // Starting at 0 means negative timestamps are ignored, and a result of 0 means no timestamp
    // was found.
    long timestamp = 0;
    for (AccessRequestPayload record : records) {
      if (record.startTime != null) {
        timestamp = Math.max(timestamp, record.startTime);
      }
    }
    return timestamp;
  }

  /**
   * Determine the appropriate timestamp to apply to all notifications of the given message.
   */
  public static long latestTimestamp(final PayloadMessage message) {
    // Takes the latest timestamp across all four extension arrays; missing arrays are skipped.
    long newest = 0;
    AccessRequestPayload[] kpds = message.getExtension(Extensions.accessRequestExtension);
    if (kpds != null) {
      newest = Math.max(newest, maxKpdTimestamp(Arrays.asList(kpds)));
    }
    RequestRecord[] kpms = message.getExtension(Extensions.requestRecordExtension);
    if (kpms != null) {
      newest = Math.max(newest, maxKpmTimestamp(Arrays.asList(kpms)));
    }
    BundleMessage[] kpgs = message.getExtension(Extensions.bundleMessageExtension);
    if (kpgs != null) {
      newest = Math.max(newest, maxKpgTimestamp(Arrays.asList(kpgs)));
    }
    EventRecord[] kpns = message.getExtension(Extensions.eventRecordExtension);
    if (kpns != null) {
      newest = Math.max(newest, maxKpnTimestamp(Arrays.asList(kpns)));
    }
    // Falls back to the current time when no timestamp was found.
    if (newest <= 0) {
      newest = System.currentTimeMillis();
    }
    return newest;
  }

  /**
   * Find the maximum timestamp of the given list of {@link RequestRecord}s, returning 0 if none
   * has a timestamp.
   */
  public static long maxKpmTimestamp(final Iterable<RequestRecord> records) {
    long timestamp = 0;
    for (RequestRecord record : records) {
      if (record.endTime != null) {
        timestamp = Math.max(timestamp, record.endTime);
      }
    }
    return timestamp;
  }

  /**
   * Find the maximum timestamp of the given list of {@link BundleMessage}s, returning 0 if none
   * have a timestamp.
   */
  public static long maxKpgTimestamp(final Iterable<BundleMessage> records) {
    long timestamp = 0;
    for (BundleMessage record : records) {
      if (record.rangeStart != null) {
        timestamp = Math.max(timestamp, record.rangeStart);
      }
    }
    return timestamp;
  }

  /**
   * Find the maximum timestamp of the given list of {@link EventRecord}s, returning 0 if the
   * list is empty.
   */
  public static long maxKpnTimestamp(final Iterable<EventRecord> records) {
    // As in the other helpers, records with a null timestamp are skipped.
    long timestamp = 0;
    for (EventRecord record : records) {
      if (record.offset != null) {
        timestamp = Math.max(record.offset, timestamp);
      }
    }
    return timestamp;
  }
}
