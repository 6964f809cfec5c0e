/*
 * Hands out Android notification ids from per-key counters guarded by the instance lock. nextIdFor
 * reads the current id for a SystemNotificationId and advanceId moves it on by one. The null key
 * serves as the shared sequence behind consumeNextId.
 */
package unnamed;

import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class NotificationIdGenerator {
  private Map<SystemNotificationId, Integer> counters =
      new HashMap<SystemNotificationId, Integer>();

  @Inject
  public NotificationIdGenerator() {
  }

  public int consumeNextId() {
    synchronized (this) {
      final int start = nextIdFor(null);
      advanceId(null);
      return start;
    }
  }

  /**
   * Returns a fixed base plus an offset derived from the id's hash, plus the number of times the
   * id has been advanced.
   */
  public int nextIdFor(SystemNotificationId id) {
    synchronized (this) {
      Integer count = counters.get(id);
      if (count == null) {
        count = 0;
        counters.put(id, count);
      }

      final int primeGreaterThanNext = 1000007;
      // Example: hashCode 5 with count 0 gives 100000500; a negative hash code lowers the id, by
      // at most 100000600.
      final int offset = 100 * (id == null ? 0 : id.hashCode() % primeGreaterThanNext);

      return count + (100000000 + offset);
    }
  }

  public void advanceId(SystemNotificationId id) {
    synchronized (this) {
      Integer count = counters.get(id);
      if (count == null) {
        count = 0;
      }
      counters.put(id, count + 1);
    }
  }
}
