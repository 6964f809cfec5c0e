package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.util.EnumMap;
import java.util.Map;

/** How many sync tasks are in each status. */
public final class StatusCounter {
  private final Map<ContentSyncDetailStatus, Integer> counts =
      new EnumMap<ContentSyncDetailStatus, Integer>(ContentSyncDetailStatus.class);
  private int size;

  /** Counts one more task in the status. */
  public void add(ContentSyncDetailStatus status) {
    Integer count = counts.get(status);
    counts.put(status, count == null ? 1 : count + 1);
    size++;
  }

  /** The number of tasks in the status. */
  public int count(ContentSyncDetailStatus status) {
    Integer count = counts.get(status);
    return count == null ? 0 : count;
  }

  /** The number of tasks counted, whatever their status. */
  public int size() {
    return size;
  }
}
