/*
 * Wraps a PersistentStore opened under the name "PersistentBatteryStats". Also defines an
 * immutable record with the same six fields as a battery stats entry, and any of those fields may
 * be null.
 */
package unnamed;

import android.content.Context;

/**
 * Persistent battery health storage.
 */
public final class BatteryStatsStore {
  public final PersistentStore store;
  
  public BatteryStatsStore(Context context) {
    this.store = new PersistentStore(context, "PersistentBatteryStats");
  }
  
  public static final class BatteryStatsRecord {
    public final EmptyMessage details;
    public final Long startTime;
    public final Long endTime;
    public final Long duration;
    public final Long energy;
    public final Integer sampleCount;
    
    /**
     * Each argument is stored as given, with no null checks.
     */
    public BatteryStatsRecord(EmptyMessage details, Long startTime, Long endTime, Long duration, Long energy, Integer sampleCount) {
      this.details = details;
      this.startTime = startTime;
      this.endTime = endTime;
      this.duration = duration;
      this.energy = energy;
      this.sampleCount = sampleCount;
    }
  }
}
