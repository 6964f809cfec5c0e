package unnamed;

import java.util.Comparator;

/**
 * Comparator to look at the last updated timestamps of payloads, newest first and nulls last.
 */
final class PayloadTimestampComparator implements Comparator {
  @Override
  public final int compare(Object object1, Object object2) {
    EventRecord payload1 = (EventRecord) object1;
    EventRecord payload2 = (EventRecord) object2;
    if (payload1 == null && payload2 == null) {
      return 0;
    }
    if (payload1 == null) {
      return 1;
    }
    if (payload2 == null) {
      return -1;
    }

    int r = payload2.limit < payload1.limit ? -1 : payload2.limit == payload1.limit ? 0 : 1;
    return r;
  }
}
